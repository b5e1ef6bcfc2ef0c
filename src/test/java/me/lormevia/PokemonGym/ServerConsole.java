package me.lormevia.PokemonGym;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Test helper: the stand-in server (stubs/) run as a user runs it, in a server folder under
 * target/test-servers with the plug-in jar in its plugins/, typing lines at its console.
 */
class ServerConsole implements AutoCloseable {
	private final Process process;
	private final Thread reader;
	private final Writer input;
	private final List<String> output = Collections.synchronizedList(new ArrayList<String>());
	private int seen;

	/** An empty server folder of that name, with the plug-in jar in its plugins/. */
	static Path folder(String name) throws IOException {
		Path dir = Paths.get(name).toAbsolutePath();
		if (Files.exists(dir)) {
			try (Stream<Path> files = Files.walk(dir)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Files.createDirectories(dir.resolve("plugins/PokemonGym"));
		Files.copy(Paths.get(System.getProperty("pluginJar")), dir.resolve("plugins/PokemonGym.jar"));
		return dir;
	}

	/** Starts the server in the folder and waits until it takes input. */
	ServerConsole(Path dir) throws Exception {
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		process = new ProcessBuilder(java, "-jar", System.getProperty("serverJar")).directory(dir.toFile()).redirectErrorStream(true).start();
		input = new OutputStreamWriter(process.getOutputStream(), UTF_8);
		reader = new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream(), UTF_8)).lines().forEach(output::add));
		reader.start();
		await("Done!");
	}

	/** Types the lines at the console. */
	void send(String... lines) throws IOException {
		for (String line : lines) {
			input.write(line + "\n");
		}
		input.flush();
	}

	/** Waits up to ten seconds for a line holding the text, after the lines already awaited, and returns it. */
	String await(String text) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			synchronized (output) {
				for (int i = seen; i < output.size(); i++) {
					if (output.get(i).contains(text)) {
						seen = i + 1;
						return output.get(i);
					}
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("No line holds \"" + text + "\" in:\n" + String.join("\n", output));
	}

	/** Types stop, waits for the server to exit and returns what it printed after the lines already awaited. */
	String stop() throws Exception {
		send("stop");
		assertTrue(process.waitFor(10, TimeUnit.SECONDS), "the server did not stop");
		reader.join();
		return String.join("\n", output.subList(seen, output.size()));
	}

	@Override
	public void close() {
		process.destroyForcibly();
	}
}
