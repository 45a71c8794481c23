package com.bookstore.mining.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigLoader {

    /**
     * Pretty printing only affects the defaults file written below.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("mining_dimension.json");

    /** 로드 + 정규화된 설정 반환. 없거나 깨지면 기본값으로 생성. */
    public static MiningDimensionConfig load() {
        try {
            if (Files.exists(PATH)) {
                MiningDimensionConfig cfg = null;
                try {
                    cfg = GSON.fromJson(Files.readString(PATH), MiningDimensionConfig.class);
                } catch (JsonParseException e) {
                    // Left null, like an empty file.
                }
                // A file that doesn't parse, a null result from an empty file, or a config that
                // fails validation, falls through and is overwritten with defaults.
                if (cfg != null && cfg.isValid()) { cfg.normalize(); return cfg; }
            }
            MiningDimensionConfig cfg = new MiningDimensionConfig();
            Files.writeString(PATH, GSON.toJson(cfg));
            return cfg;
        } catch (Exception e) {
            // Read or write errors return in-memory defaults and leave the file untouched.
            e.printStackTrace();
            return new MiningDimensionConfig();
        }
    }
}
