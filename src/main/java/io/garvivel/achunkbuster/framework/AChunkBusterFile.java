package io.garvivel.achunkbuster.framework;

import io.garvivel.achunkbuster.AChunkBuster;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's config.yml in its data folder; the jar's default is written there on first start
 * only, so edits are kept.
 */
public class AChunkBusterFile {

    // Variables
    private YamlConfiguration config;

    public AChunkBusterFile(AChunkBuster aChunkBuster) {
        File file = new File(aChunkBuster.getDataFolder(), "config.yml");

        // Only a missing file gets the jar's default, so an edited config.yml is never replaced.
        if (!file.exists()) {
            aChunkBuster.saveResource("config.yml", false);
        }

        // Read once here; later edits on disk need a new instance.
        config = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getConfig() {
        return config;
    }
}
