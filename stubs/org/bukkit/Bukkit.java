// Stand-in for the Bukkit server and its scheduler; main is the example start.
package org.bukkit;

import java.util.List;
import java.util.stream.Stream;

import me.dalrotor.oszotab.OSZOTab;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit
{
    private static List<Player> players = List.of();

    public static void main(String[] args) {
        OSZOTab plugin = new OSZOTab();
        plugin.onEnable();
        players = Stream.of(args).map(Player::new).toList();
        Stream.concat(players.stream(), Stream.of(getConsoleSender()))
            .forEach(sender -> plugin.onCommand(sender, new Command("oszotab"), "oszotab", new String[0]));
    }

    public static Bukkit getPluginManager() {
        return new Bukkit();
    }

    public static CommandSender getConsoleSender() {
        return () -> "CONSOLE";
    }

    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static void broadcastMessage(String message) {
        // Reaches only the stub players and not the console, which Bukkit also sends broadcasts
        // to.
        players.forEach(p -> p.sendMessage(message));
    }

    public Bukkit getScheduler() {
        return this;
    }

    /**
     * Registers nothing, so no listener ever receives events, unlike Bukkit's PluginManager.
     */
    public void registerEvents(Object listener, Object plugin) {
    }

    // Keeps the timer unrun: ProtocolLib works only in a Minecraft server.
    public void runTaskTimer(Object plugin, Runnable task, long delay, long period) {
    }
}
