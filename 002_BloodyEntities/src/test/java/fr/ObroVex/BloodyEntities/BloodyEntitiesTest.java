/*
 * Exercises the /be subcommands through the stub Server with the same start() and run() harness,
 * checking both the chat text and config.yml. savedConfig() reads that file from the temporary
 * root, so a test can see that a change was saved and not only answered. Calling start() again in
 * the middle of a test starts a new server on the same folder, which checks what is read back.
 */
package fr.ObroVex.BloodyEntities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BloodyEntitiesTest {
    /**
     * Any bad input must print exactly this one line to Steve, including the newline from println.
     */
    private static final String HINT = "[to Steve] §8[§4§lBloodyEntities§8] §6§l/be help §6: show you the commands of §4§lBloodyEntities\n";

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

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) server.dispatch(line);
        return out.toString("UTF-8");
    }

    /**
     * Reads the file the plugin last saved, and throws if nothing has been saved yet.
     */
    private String savedConfig() throws Exception {
        Path config = folder.getRoot().toPath().resolve("plugins/BloodyEntities/config.yml");
        return new String(Files.readAllBytes(config));
    }

    @Test
    public void aRestartReadsTheSavedFlagAndId() throws Exception {
        // Sets id 41 and turns the blood off, then restarts on the same folder. The new server
        // must come up disabled with 41, so turning it back on makes a Pig bleed GOLD_BLOCK.
        run("/be setid 41", "/be turn");
        out.reset();
        start();
        assertTrue(out.toString("UTF-8").contains("BloodyEntities ON"));
        assertTrue(run("/be state").contains("§4Disabled"));
        run("/be turn");
        assertEquals("effect STEP_SOUND GOLD_BLOCK at 0.0, 64.0, 0.0\n", run("hit Pig"));
    }

    @Test
    public void turnFlipsAndSavesTheFlagForEveryone() throws Exception {
        String shown = run("/be turn");
        assertTrue(shown.contains("[to Steve] §8[§4§lBloodyEntities§8] §6Vous avez §cdésactivé"));
        assertTrue(shown.contains("[console] §8[§4§lBloodyEntities§8] §6Le plugin"));
        // The flip is written to disk at once, not just kept in memory.
        assertTrue(savedConfig().contains("enabled: false"));
        assertTrue(run("/be turn").contains("§aactivé"));
    }

    @Test
    public void stateHelpAndCredits() throws Exception {
        assertTrue(run("/be state").contains("§aEnabled"));
        assertTrue(run("/be help").contains("/be setid [blockID]"));
        assertTrue(run("/be credits").contains("BloodyEntities v1.0.0"));
    }

    @Test
    public void setidSavesTheBlockAndNamesIt() throws Exception {
        assertTrue(run("/be setid 41").contains("§cGOLD_BLOCK§6."));
        assertTrue(savedConfig().contains("effectid: 41"));
        assertTrue(run("hit Pig").contains("GOLD_BLOCK"));
        // 9999 matches no material, so the reply names null instead of failing.
        assertTrue(run("/be setid 9999").contains("§cnull§6."));
    }

    @Test
    public void resetPutsBackTheBundledDefaults() throws Exception {
        run("/be turn", "/be setid 41");
        assertTrue(run("/be reset").contains("you have reset the plugin"));
        assertTrue(run("/be state").contains("§aEnabled"));
        assertTrue(run("hit Pig").contains("REDSTONE_BLOCK"));
        // The saved file must follow the bundled order, enabled before effectid 152, which is
        // REDSTONE_BLOCK in the stub's Material.
        assertTrue(savedConfig().contains("enabled: true\n  effectid: 152"));
    }

    @Test
    public void wrongWordsOrCountsGiveTheHint() throws Exception {
        // Covers a missing subcommand, unknown words with and without an argument, and setid with
        // a missing, extra or non-numeric id.
        for (String line : new String[] {"/be", "/be foo", "/be setid", "/be foo 1", "/be setid 1 2", "/be setid x"}) {
            assertEquals(HINT, run(line));
        }
    }

    @Test
    public void hitsBleedAsIn001WithThisPartsFlag() throws Exception {
        assertEquals("effect STEP_SOUND REDSTONE_BLOCK at 0.0, 64.0, 0.0\n", run("hit Pig"));
        assertEquals("effect STEP_SOUND REDSTONE_BLOCK at 0.0, 65.0, 0.0\n", run("hit Player"));
        // A Vex never bleeds, and turning the flag off stops the Pig's blood too.
        assertEquals("", run("hit Vex"));
        run("/be turn");
        assertEquals("", run("hit Pig"));
    }

    @Test
    public void theConsoleGetsNothingAndChangesNothing() throws Exception {
        // Console commands neither answer nor change the flag, as the later player /be state
        // shows.
        assertEquals("", run("be turn", "be state"));
        assertTrue(run("/be state").contains("§aEnabled"));
    }
}
