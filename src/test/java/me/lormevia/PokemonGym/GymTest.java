/*
 * Checks the gym commands against the plug-in's files under plugins/PokemonGym.
 * PokemonGym.properties holds each gym's name, leader and badge under PokeGymN keys,
 * PokemonGymSettings.properties holds the settings, and hasBadgeN.bin holds one serialized map for
 * each gym. The tests run commands as named players or as the console, await the replies in the
 * order they are printed, then read the files directly.
 */
package me.lormevia.PokemonGym;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The gyms, their commands and the files they are kept in. */
class GymTest {
	/**
	 * Returns the raw text, so the checks are substring matches on key=value lines.
	 */
	static String gyms(Path dir) throws Exception {
		return Files.readString(dir.resolve("plugins/PokemonGym/PokemonGym.properties"));
	}

	/**
	 * Reads hasBadgeN.bin with Java serialization; after gym 2 awards Misty, for example, the
	 * tests expect Map.of("Misty", true).
	 */
	static Object badges(Path dir, String file) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(dir.resolve("plugins/PokemonGym/" + file + ".bin")))) {
			return in.readObject();
		}
	}

	@Test
	void startWritesDefaultsThenUsesExistingGyms() throws Exception {
		Path dir = ServerConsole.folder("defaults");
		// A first start and stop in an empty folder makes the plug-in write its defaults, which
		// are checked before the gym file is overwritten.
		new ServerConsole(dir).stop();
		assertTrue(gyms(dir).contains("PokeGym8Leader=PokeGym8Leader"));
		assertTrue(Files.readString(dir.resolve("plugins/PokemonGym/PokemonGymSettings.properties")).contains("prizeamount=5"));
		// Builds custom values for all eight gyms, e.g. for 3: PokeGym3Name=Gym3,
		// PokeGym3Leader=Leader3, PokeGym3Badge=Badge3. The second start must use these instead of
		// the defaults.
		StringBuilder existing = new StringBuilder();
		for (int i = 1; i <= 8; i++) {
			existing.append("PokeGym" + i + "Name=Gym" + i + "\nPokeGym" + i + "Leader=Leader" + i + "\nPokeGym" + i + "Badge=Badge" + i + "\n");
		}
		Files.writeString(dir.resolve("plugins/PokemonGym/PokemonGym.properties"), existing);
		try (ServerConsole server = new ServerConsole(dir)) {
			// A line with no player name, such as /pg getgymname 4, is typed as the console, and
			// its reply goes to CONSOLE.
			server.send("op Ash", "Ash /pg getgymname 2", "/pg getgymname 4", "Leader3 /pg awardbadge 3 Ash");
			server.await("[to Ash] [PokemonGym] The name for gym number 2 is Gym2");
			server.await("[to CONSOLE] [PokemonGym] The name for gym number 4 is Gym4");
			// Leader3 can award gym 3's badge only because the edited file names Leader3 as that
			// gym's leader.
			server.await("[broadcast] [PokemonGym] Ash just beat Leader3 and has earned the Badge3");
		}
	}

	@Test
	void opChangesGymAndItIsUsed() throws Exception {
		Path dir = ServerConsole.folder("op-changes");
		try (ServerConsole server = new ServerConsole(dir)) {
			server.send("op Ash", "Ash /pg setgymleader 1 Brock", "Ash /pg setgymname 1 Pewter", "Ash /pg setgymbadge 1 Boulder");
			server.await("[to Ash] [PokemonGym] Gym number 1 set leader to Brock");
			server.await("[to Ash] [PokemonGym] The name for gym number 1 was set to Pewter");
			server.await("[to Ash] [PokemonGym] The badge name for gym: Pewter was set to: Boulder");
			String gyms = gyms(dir);
			// The file is read while the server still runs, so the set commands must have written
			// it by the time their replies appear.
			assertTrue(gyms.contains("PokeGym1Leader=Brock") && gyms.contains("PokeGym1Name=Pewter") && gyms.contains("PokeGym1Badge=Boulder"), gyms);
			server.send("Brock /pg awardbadge 1 Misty", "Misty /pg checkbadges");
			server.await("[broadcast] [PokemonGym] Misty just beat Brock and has earned the Boulder");
			// await matches a substring, so this checks only the start of the list: gym 1 under
			// its new badge name and gym 2 under its default one.
			server.await("[to Misty] [PokemonGym] Badges: Boulder=yes PokeGym2Badge=no");
		}
	}

	@Test
	void othersAreRefusedAndNothingChanges() throws Exception {
		Path dir = ServerConsole.folder("refusals");
		try (ServerConsole server = new ServerConsole(dir)) {
			server.send("Misty /pg getgymname 1", "Misty /pg forcesave", "Misty /pg setgymleader 1 Misty", "Misty /pg setgymname 1 Cerulean",
					"Misty /pg setgymbadge 1 Cascade", "Misty /pg awardbadge 1 Misty", "Misty /pokemongym awardallbadges 1 Misty", "Misty /pg checkbadges");
			String output = server.stop();
			// Splitting with limit -1 and subtracting one counts the matches. The pattern
			// permissions? accepts either spelling. Together, 5 permission refusals, 2
			// not-a-leader refusals and the no-badges reply account for all eight commands sent.
			assertEquals(5, output.split("\\[to Misty\\] You do not have permissions? to do that!", -1).length - 1, output);
			assertEquals(2, output.split("\\[to Misty\\] .*You cant do that! You arent a gym leader!", -1).length - 1, output);
			assertTrue(output.contains("[to Misty] [PokemonGym] You have no badges!"), output);
			String gyms = gyms(dir);
			// Gym 1 still has all of its defaults, so none of the refused commands changed the
			// file.
			assertTrue(gyms.contains("PokeGym1Leader=PokeGym1Leader") && gyms.contains("PokeGym1Name=PokeGym1") && gyms.contains("PokeGym1Badge=PokeGym1Badge"), gyms);
		}
	}

	@Test
	void checkbadgesAfterAwardAllBadges() throws Exception {
		try (ServerConsole server = new ServerConsole(ServerConsole.folder("checkbadges"))) {
			server.send("Ash /pg checkbadges");
			server.await("[to Ash] [PokemonGym] You have no badges!");
			EliteFourTest.allBadges(server, "Ash");
			server.send("Ash /pg checkbadges");
			server.await("[to Ash] [PokemonGym] Badges: PokeGym1Badge=yes PokeGym2Badge=yes PokeGym3Badge=yes PokeGym4Badge=yes PokeGym5Badge=yes PokeGym6Badge=yes PokeGym7Badge=yes PokeGym8Badge=yes");
		}
	}

	@Test
	void forcesaveAndStopWriteTheFiles() throws Exception {
		Path dir = ServerConsole.folder("saving");
		try (ServerConsole server = new ServerConsole(dir)) {
			server.send("op Ash", "PokeGym1Leader /pg awardbadge 2 Misty", "Ash /pg forcesave");
			server.await("[broadcast] [PokemonGym] Save complete!");
			// forcesave must have written hasBadge2.bin by the time its Save complete broadcast
			// appears.
			assertEquals(Map.of("Misty", true), badges(dir, "hasBadge2"));
			// Deleting the gym file here checks that stop writes it again, with gym 3's default
			// values.
			Files.delete(dir.resolve("plugins/PokemonGym/PokemonGym.properties"));
			server.send("PokeGym1Leader /pg awardbadge 3 Misty");
			server.stop();
			// Badge 3 was awarded only after the forcesave, so finding it in the file proves that
			// stopping saves as well.
			assertEquals(Map.of("Misty", true), badges(dir, "hasBadge3"));
			assertTrue(gyms(dir).contains("PokeGym3Name=PokeGym3"));
		}
	}

	@Test
	void permissionsNodesDecide() throws Exception {
		Path dir = ServerConsole.folder("permissions");
		// The Permissions jar is found by name next to the server jar; its file grants Misty only
		// the PokemonGym.setleader node.
		Files.copy(Paths.get(System.getProperty("serverJar").replace(".jar", "-permissions.jar")), dir.resolve("plugins/Permissions.jar"));
		Files.createDirectories(dir.resolve("plugins/Permissions"));
		Files.writeString(dir.resolve("plugins/Permissions/permissions.txt"), "Misty PokemonGym.setleader\n");
		try (ServerConsole server = new ServerConsole(dir)) {
			server.send("op Ash", "Ash /pg setgymleader 1 Ash", "Misty /pg setgymleader 1 Misty");
			// With Permissions loaded, the node decides instead of op status: op Ash is refused
			// and Misty, who is not an op, is allowed.
			server.await("[to Ash] You do not have permission to do that!");
			server.await("[to Misty] Gym number 1 set leader to Misty");
		}
	}
}
