// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
    private final Path file = Path.of("plugins", getClass().getSimpleName(), "config.yml");
    private Config config;

    public Bukkit getServer() {
        return new Bukkit();
    }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(file.getParent());
            if (Files.notExists(file)) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Config getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new Config();
        try {
            // A missing or unreadable file throws here, whereas Bukkit logs the error and loads an
            // empty configuration.
            config.putAll(new Yaml().load(Files.readString(file)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class Config extends HashMap<String, Object>
    {
        public String getString(String path, String def) {
            // Reads top-level keys only, whereas Bukkit also resolves dotted paths.
            return Objects.toString(get(path), def);
        }
    }
}
