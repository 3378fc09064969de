/*
 * Drives the plugin through the stub Server. start() points System.out at out and enables the
 * plugin on a fresh temporary folder, and run() sends lines to dispatch and returns only what they
 * printed. A leading "/" makes Steve the sender and no slash makes it the console, while "hit X"
 * fires a damage event on a new X at 0, 64, 0.
 */
package fr.ObroVex.BloodyEntities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BloodyEntitiesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	// Enables the plugin as the example server does.
	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.load(getClass().getClassLoader(), folder.getRoot());
	}

	/**
	 * Resetting first limits the result to the output of these lines.
	 */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.dispatch(line);
		return out.toString("UTF-8");
	}

	@Test
	public void enableCopiesTheMissingDefaultsAndReadsTheSavedId() throws Exception {
		File config = new File(folder.getRoot(), "plugins/BloodyEntities/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "bloodyentities:\n  effectid: 41\n".getBytes());
		// Dropping the first enable's output and starting again makes a new server read the file
		// just written.
		out.reset();
		start();
		String shown = out.toString("UTF-8");
		assertTrue(shown.contains("Bukkit 1.12"));
		assertTrue(shown.contains("BloodyEntities ON"));
		// Copying defaults adds only the missing key, after the saved one, so the saved 41 stays.
		assertEquals("bloodyentities:\n  effectid: 41\n  enabled: true\n", new String(Files.readAllBytes(config.toPath())));
		// 41 is GOLD_BLOCK in the stub's Material table.
		assertEquals("effect STEP_SOUND GOLD_BLOCK at 0.0, 64.0, 0.0\n", run("hit Pig"));
	}

	@Test
	public void beAloneTurnsTheBloodOffThenOnForEveryone() throws Exception {
		String shown = run("/be");
		assertTrue(shown.contains("[to Steve] §6Vous avez désactivé le plugin"));
		assertTrue(shown.contains("[console] §6Le plugin §4BloodyEntities §6 a été désactivé"));
		assertEquals("", run("hit Pig"));
		assertTrue(run("/be").contains("[to Steve] §6Vous avez activé le plugin"));
		assertTrue(run("hit Pig").contains("REDSTONE_BLOCK"));
	}

	@Test
	public void helpGivesTheCredits() throws Exception {
		assertTrue(run("/be help").contains("Bloodyentities v0.0.1"));
	}

	@Test
	public void anyOtherArgumentsGiveTheUsage() throws Exception {
		assertTrue(run("/be foo").contains("§6/be help : crédits"));
		assertTrue(run("/be help me").contains("§6/be help : crédits"));
	}

	@Test
	public void smallMobsBleedAtTheirFeetOthersHigherAndSomeNever() throws Exception {
		// All three stand at y 64, yet a Player's blood shows at 65 and a Minecart shows none at
		// all.
		assertEquals("effect STEP_SOUND REDSTONE_BLOCK at 0.0, 64.0, 0.0\n", run("hit Chicken"));
		assertEquals("effect STEP_SOUND REDSTONE_BLOCK at 0.0, 65.0, 0.0\n", run("hit Player"));
		assertEquals("", run("hit Minecart"));
	}

	@Test
	public void theConsoleGetsNothing() throws Exception {
		// Without "/" these come from the console, and the later hit shows the blood stayed on.
		assertEquals("", run("be", "be help"));
		assertTrue(run("hit Pig").contains("REDSTONE_BLOCK"));
	}
}
