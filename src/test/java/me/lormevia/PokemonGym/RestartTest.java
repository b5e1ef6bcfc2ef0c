/*
 * Restarts a server in the same folder to check that badges and edited settings are read back from
 * disk, and that the autosave broadcast appears only when usesaving is on. edit rewrites the
 * settings file by plain text replacement, so it needs a first run to have written the file, and
 * the tests call it only between runs.
 */
package me.lormevia.PokemonGym;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** What is saved outlives a restart; the autosave follows usesaving. */
class RestartTest {
	static void edit(Path dir, String from, String to) throws Exception {
		Path settings = dir.resolve("plugins/PokemonGym/PokemonGymSettings.properties");
		// If the from text is not in the file, nothing changes here, and the test fails later
		// rather than at this step.
		Files.writeString(settings, Files.readString(settings).replace(from, to));
	}

	@Test
	void badgeSurvivesRestart() throws Exception {
		Path dir = ServerConsole.folder("badge-restart");
		try (ServerConsole server = new ServerConsole(dir)) {
			server.send("PokeGym1Leader /pg awardbadge 1 Ash");
			server.await("Ash just beat PokeGym1Leader");
			server.stop();
		}
		try (ServerConsole server = new ServerConsole(dir)) {
			server.send("Ash /pg checkbadges");
			server.await("[to Ash] [PokemonGym] Badges: PokeGym1Badge=yes PokeGym2Badge=no");
		}
	}

	@Test
	void autosaveRunsOnlyWithUsesaving() throws Exception {
		Path dir = ServerConsole.folder("autosave");
		try (ServerConsole server = new ServerConsole(dir)) {
			server.await("[broadcast] [PokemonGym] Now saving badges and settings...");
			server.stop();
		}
		edit(dir, "usesaving=true", "usesaving=false");
		try (ServerConsole server = new ServerConsole(dir)) {
			// The first run only shows the broadcast comes within await's ten seconds; four
			// seconds without it is taken as enough for this run.
			Thread.sleep(4000);
			assertFalse(server.stop().contains("Now saving badges and settings"));
		}
	}

	@Test
	void editedSettingSurvivesRestartAndIsUsed() throws Exception {
		Path dir = ServerConsole.folder("settings-restart");
		new ServerConsole(dir).stop();
		edit(dir, "prizeid=264", "prizeid=57");
		try (ServerConsole server = new ServerConsole(dir)) {
			server.send("PokeGym1Leader /pokemongym awardallbadges 1 Ash", "Ash sign [PG]");
			server.await("dropped 1 x item 57");
			server.stop();
		}
		// After stopping, the file must still hold prizeid=57, so saving on stop keeps the loaded
		// value rather than writing the default back.
		assertTrue(Files.readString(dir.resolve("plugins/PokemonGym/PokemonGymSettings.properties")).contains("prizeid=57"));
	}
}
