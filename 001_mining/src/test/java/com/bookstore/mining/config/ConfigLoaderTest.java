/*
 * Checks ConfigLoader.load against the real mining_dimension.json in the Fabric config directory:
 * a missing file is created with defaults, a valid file is normalized only in memory, and a broken
 * or out-of-range one is replaced by valid defaults. Each test first deletes or writes the file,
 * so none depends on what another left behind.
 */
package com.bookstore.mining.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ConfigLoaderTest {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("mining_dimension.json");

    private void assertDefaults(MiningDimensionConfig cfg) {
        assertEquals(1_000_000L, cfg.maxEnergy);
        assertEquals(100, cfg.energyPerTicks);
        assertEquals(200, cfg.copyTimeTicks);
        assertEquals(List.of(), cfg.whitelist);
        assertEquals(true, cfg.vanillaItemsWhitelisted);
    }

    @Test
    void missingFileIsWrittenWithDefaults() throws IOException {
        Files.deleteIfExists(file);
        assertDefaults(ConfigLoader.load());
        assertDefaults(new Gson().fromJson(Files.readString(file), MiningDimensionConfig.class));
    }

    @Test
    void validFileIsNormalizedAndUsedAsItIs() throws IOException {
        // " Create:Zinc_Ore " is trimmed and lowercased to "create:zinc_ore" and the empty and
        // blank entries are dropped, while explicit nulls stay null instead of taking defaults.
        String text = "{\"maxEnergy\": 5000, \"energyPerTicks\": 7, \"copyTimeTicks\": 3,"
                + " \"whitelist\": [\" Create:Zinc_Ore \", \"\", \"  \"], \"blacklist\": null, \"vanillaItemsWhitelisted\": null}";
        Files.writeString(file, text);
        MiningDimensionConfig cfg = ConfigLoader.load();
        assertEquals(5000L, cfg.maxEnergy);
        assertEquals(7, cfg.energyPerTicks);
        assertEquals(3, cfg.copyTimeTicks);
        assertEquals(List.of("create:zinc_ore"), cfg.whitelist);
        assertNull(cfg.blacklist);
        assertNull(cfg.vanillaItemsWhitelisted);
        // Comparing the raw text proves a valid file is not rewritten, even though its whitelist
        // changed in memory.
        assertEquals(text, Files.readString(file));
    }

    @Test
    void brokenEmptyOrInvalidFileIsOverwrittenWithDefaults() throws IOException {
        // The last three parse as JSON but hold a zero or negative value, and load must treat them
        // like the broken and empty text.
        for (String text : List.of("{not json", "", "{\"maxEnergy\": 0}", "{\"energyPerTicks\": -1}", "{\"copyTimeTicks\": 0}")) {
            Files.writeString(file, text);
            assertDefaults(ConfigLoader.load());
            assertTrue(new Gson().fromJson(Files.readString(file), MiningDimensionConfig.class).isValid(), text);
        }
    }
}
