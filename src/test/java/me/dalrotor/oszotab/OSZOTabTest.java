/*
 * Runs the stub server's main with players alice and bob while capturing standard output, then
 * checks that the config file was written and that the messages came out in exactly the expected
 * order.
 */
package me.dalrotor.oszotab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class OSZOTabTest
{
    @Test
    public void enableAndReload() throws Exception {
        File saved = new File("plugins/OSZOTab/config.yml");
        // Deleting any earlier copy means the exists check passes only if this run writes the
        // file.
        saved.delete();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stub senders print each message to standard output, so capturing it records the
        // transcript compared below.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(new String[] {"alice", "bob"});
        assertTrue(saved.exists());
        assertEquals("""
            CONSOLE: §eOSZOTab 1.0 enabled! :)
            alice: §c§l[OSZOTab] §cYou don't have permission!
            bob: §c§l[OSZOTab] §cYou don't have permission!
            CONSOLE: §c§l[OSZOTab] §aPlugin reloaded.
            alice: §c§l[OSZOTab] §fPlugin loaded :)
            bob: §c§l[OSZOTab] §fPlugin loaded :)
            """, out.toString("UTF-8"));
    }
}
