/*
 * Pushes a configurable tab list header and footer to every online player through ProtocolLib
 * packets. onEnable writes the default config, then schedules a repeating task. For each online
 * player, that task reads the header and footer text from the config, turns & into section-sign
 * color codes, fills in PlaceholderAPI placeholders for that player and sends the result. The
 * config is read on every run, so the reload command changes what players see from the next run on
 * without restarting the task.
 */
package me.dalrotor.oszotab;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class OSZOTab extends JavaPlugin implements Listener
{
 
    private ProtocolManager protocolManager;
 
    public void onEnable()
    {
        saveDefaultConfig();
 
        this.protocolManager = ProtocolLibrary.getProtocolManager();
 
        Bukkit.getPluginManager().registerEvents(this, this);
 
        Bukkit.getConsoleSender().sendMessage("§eOSZOTab 1.0 enabled! :)");
 
        // Sends every online player the configured tab list header and footer every 80 ticks
        getServer().getScheduler().runTaskTimer(this, new Runnable() {
 
            private ProtocolManager protocolManager;

			{
            this.protocolManager = ProtocolLibrary.getProtocolManager();
        }
 
            public void run() {
                // Returning early skips all config lookups while the server is empty.
                if (Bukkit.getOnlinePlayers().size() == 0) {
                    return;
                }
                for (Player p : Bukkit.getOnlinePlayers()) {
                    PacketContainer pc = this.protocolManager.createPacket(PacketType.Play.Server.PLAYER_LIST_HEADER_FOOTER);
                    // Chat component index 0 is the header and index 1 the footer. A missing key
                    // falls back to an empty string, which is still sent.
                    pc.getChatComponents().write(0, WrappedChatComponent.fromText(PlaceholderAPI.setPlaceholders(p.getPlayer(), OSZOTab.this.getConfig().getString("header", "").replaceAll("&", "§"))))
                    .write(1, WrappedChatComponent.fromText(PlaceholderAPI.setPlaceholders(p.getPlayer(), OSZOTab.this.getConfig().getString("footer", "").replaceAll("&", "§"))));
 
                    // A failed send only prints the stack trace, so the loop still reaches the
                    // remaining players.
                    try {
                        this.protocolManager.sendServerPacket(p.getPlayer(), pc);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, 0L, 80L);
    }
 
 
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("oszotab")) {
            if (sender.hasPermission("oszo.tab")) {
                reloadConfig();
                sender.sendMessage("§c§l[OSZOTab] §aPlugin reloaded.");
                Bukkit.broadcastMessage("§c§l[OSZOTab] §fPlugin loaded :)");
            } else {
                sender.sendMessage("§c§l[OSZOTab] §cYou don't have permission!");
            }
        }
        // Returning true for every command suppresses Bukkit's usage message, even when the sender
        // lacks permission.
        return true;
    }
}
