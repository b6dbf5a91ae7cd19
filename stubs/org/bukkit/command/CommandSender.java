// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import org.bukkit.entity.Player;

public interface CommandSender
{
    String getName();

    default boolean hasPermission(String permission) {
        // Ignores the permission name: players lack every permission, and other senders hold all.
        return !(this instanceof Player);
    }

    default void sendMessage(String message) {
        System.out.println(getName() + ": " + message);
    }
}
