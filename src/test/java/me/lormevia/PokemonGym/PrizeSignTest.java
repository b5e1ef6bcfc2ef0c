/*
 * Starts one server where Ash earns all eight badges. It checks on the stop output that Misty's
 * wall sign click is refused, that Ash's first click pays out and is announced, and that his
 * second click is refused.
 */
package me.lormevia.PokemonGym;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The [PG] sign gives the prize once, to a trainer with all eight badges. */
class PrizeSignTest {
	@Test
	void prizeOnceForAllEightBadges() throws Exception {
		try (ServerConsole server = new ServerConsole(ServerConsole.folder("prize"))) {
			EliteFourTest.allBadges(server, "Ash");
			server.send("Misty wallsign [PG]", "Ash sign [PG]", "Ash sign [PG]");
			String output = server.stop();
			assertTrue(output.contains("[to Misty] [PokemonGym] You haven't gotten all 8 Gym Badges!"), output);
			// Five separate drops of one item 264 match prizeamount=5 in the default settings.
			assertEquals(5, output.split("dropped 1 x item 264", -1).length - 1, output);
			assertTrue(output.contains("[broadcast] [PokemonGym] Ash has just completed ALL 8 GYMS!!!"), output);
			assertTrue(output.contains("[to Ash] [PokemonGym] You have already claimed a prize!"), output);
			assertFalse(output.contains("The elite four has NOT been set up correctly!"), output);
		}
	}
}
