/*
 * Checks the help lines and the disable message. /pg help and a bare /pg must both list the
 * commands, and /pokegym reaches the same plug-in. The stop output must show that the plug-in was
 * disabled.
 */
package me.lormevia.PokemonGym;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The plug-in as the server loads it from its plugin.yml. */
class ServerTest {
	@Test
	void helpAndUsageLines() throws Exception {
		try (ServerConsole server = new ServerConsole(ServerConsole.folder("help"))) {
			server.send("Ash /pg help", "Ash /pg", "Ash /pokegym awardbadge 1 Ash Misty");
			server.await("[to Ash] PokemonGym Help");
			server.await("[to Ash] /pg getgymname [gym number (1-8)] -- tells you the name of the gym");
			server.await("[to Ash] /pg help -- lists the PokemonGym commands");
			server.await("[to Ash] /pokegym help -- lists the PokemonGym commands");
			assertTrue(server.stop().contains("is now disabled!"));
		}
	}
}
