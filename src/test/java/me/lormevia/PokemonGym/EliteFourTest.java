/*
 * Runs elite-four fights through a real server process: each test gets a fresh server folder,
 * gives a trainer all eight badges, then types sign clicks, hits and deaths at the console and
 * waits for the lines the server prints. ServerConsole.await only looks at lines after the last
 * one it matched, so the awaits in each test must follow the order in which the server prints
 * those lines.
 */
package me.lormevia.PokemonGym;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** [PGEF] signs and the fights they start, checked every second. */
class EliteFourTest {
	/** A gym leader gives the trainer all eight badges. */
	static void allBadges(ServerConsole server, String trainer) throws Exception {
		// Both lines depend on gym 1's leader still being named PokeGym1Leader; in a folder where
		// that leader was changed, the await fails after its ten seconds.
		server.send("PokeGym1Leader /pokemongym awardallbadges 1 " + trainer);
		server.await(trainer + " just beat PokeGym1Leader");
	}

	@Test
	void tiersSpawnTheirCreaturesAndDeathLosesTheFight() throws Exception {
		try (ServerConsole server = new ServerConsole(ServerConsole.folder("tiers"))) {
			allBadges(server, "Ash");
			// Each row is the tier typed on the sign, then the creatures it should spawn. The
			// numbers run on across tiers because World numbers each creature by its list size and
			// keeps dead ones, so tier 2's skeletons are #2 and #3 after tier 1's spider #1.
			String[][] tiers = {{"1", "SPIDER#1"}, {"2", "SKELETON#2", "SKELETON#3"}, {"3", "GIANT#4"}, {"4", "MONSTER#5", "MONSTER#6", "MONSTER#7", "MONSTER#8"}};
			for (String[] tier : tiers) {
				server.send("Ash sign [PGEF] " + tier[0]);
				// Awaiting only the tier's last spawn line is enough, since await skips every line
				// before the match.
				server.await("spawned " + tier[tier.length - 1]);
				server.send("Ash die");
				// Starts at 1 because index 0 holds the tier number; each creature must be
				// reported dead before the failure broadcast is awaited.
				for (int i = 1; i < tier.length; i++) {
					server.await("[" + tier[i] + "] health 0, dead");
				}
				server.await("[broadcast] [PokemonGym] Unfortunately, Ash has tried but failed to beat the elite four");
			}
		}
	}

	@Test
	void winIsRecordedAndRefusals() throws Exception {
		try (ServerConsole server = new ServerConsole(ServerConsole.folder("win"))) {
			server.send("Misty sign [PGEF] 1");
			server.await("[to Misty] [PokemonGym] You don't have all of the gym badges!");
			allBadges(server, "Ash");
			// Three hits must bring the tier 1 spider, which spawns with 16 health, down to 0.
			server.send("Ash sign [PGEF] 1", "Ash hit", "Ash hit", "Ash hit");
			server.await("[to Ash] [PokemonGym] You did it! You beat Elite Four Leader #1!");
			server.await("[broadcast] [PokemonGym] Ash just beat Elite Four Leader #1! Give him a round of applause!");
			server.send("Ash sign [PGEF] 1");
			server.await("[to Ash] [PokemonGym] You already have beaten this leader!");
		}
	}

	@Test
	void tier4WinPutsElitePrizeIntoInventory() throws Exception {
		try (ServerConsole server = new ServerConsole(ServerConsole.folder("tier4"))) {
			allBadges(server, "Ash");
			server.send("Ash sign [PGEF] 4", "Ash hit", "Ash hit", "Ash hit");
			server.await("You beat Elite Four Leader #4!");
			server.await("[inventory of Ash] slot 0: 1 x item 51");
			server.await("[to Ash] [PokemonGym] Here is a reward for your journey!");
			allBadges(server, "Misty");
			// The give line runs before the fight so that Misty's inventory is not empty; her
			// prize is then expected as a drop at 0,64,0, where every player joins, instead of in
			// slot 0.
			server.send("Misty give 1 2304", "Misty sign [PGEF] 4", "Misty hit", "Misty hit", "Misty hit");
			server.await("You beat Elite Four Leader #4!");
			server.await("[world 0,64,0] dropped 1 x item 51");
		}
	}

	@Test
	void noFightWithMonstersOffOrEliteFourOff() throws Exception {
		Path dir = ServerConsole.folder("monsters-off");
		// The properties file turns monster spawning off for the first run only; it is deleted
		// afterwards, so the second run checks UseEliteFour=false alone.
		Files.writeString(dir.resolve("server.properties"), "spawn-monsters=false\n");
		try (ServerConsole server = new ServerConsole(dir)) {
			allBadges(server, "Ash");
			server.send("Ash sign [PGEF] 1");
			server.await("[to Ash] [PokemonGym] This server has monsterspawning turned off");
			// The server is stopped before the next steps so that it has exited before the files
			// are changed; the settings file that edit rewrites must already exist by then.
			server.stop();
		}
		Files.delete(dir.resolve("server.properties"));
		RestartTest.edit(dir, "UseEliteFour=true", "UseEliteFour=false");
		try (ServerConsole server = new ServerConsole(dir)) {
			server.send("Ash sign [PGEF] 1");
			String output = server.stop();
			// The check runs on the whole output of the second run, because nothing was awaited
			// there and stop returns everything printed.
			assertFalse(output.contains("[to Ash]") || output.contains("spawned"), output);
		}
	}

	@Test
	void bystanderClickLeavesFightAndWinToFighter() throws Exception {
		try (ServerConsole server = new ServerConsole(ServerConsole.folder("bystander"))) {
			allBadges(server, "Ash");
			server.send("Ash sign [PGEF] 1", "Misty sign hello");
			server.await("[to Misty]");
			// Sleeps just over a second so that the periodic check runs at least once after
			// Misty's unrelated click, before the hits.
			Thread.sleep(1100);
			server.send("Ash hit", "Ash hit", "Ash hit");
			// The spider must still target Ash, which shows that Misty's click did not take the
			// fight over.
			server.await("[SPIDER#1] struck by Ash, targeting Ash");
			server.await("[broadcast] [PokemonGym] Ash just beat Elite Four Leader #1!");
		}
	}

	@Test
	void refusedClickLeavesTheRunningFight() throws Exception {
		try (ServerConsole server = new ServerConsole(ServerConsole.folder("refused"))) {
			allBadges(server, "Ash");
			server.send("Ash sign [PGEF] 1", "Misty sign [PGEF] 2");
			server.await("[to Misty] [PokemonGym] Someone is already challenging the elite four");
			server.send("Ash hit", "Ash hit", "Ash hit");
			server.await("[broadcast] [PokemonGym] Ash just beat Elite Four Leader #1!");
		}
	}
}
