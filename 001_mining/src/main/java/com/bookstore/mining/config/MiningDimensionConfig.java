package com.bookstore.mining.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings read from config/mining_dimension.json by ConfigLoader. Gson fills the fields, so a key
 * missing from the file keeps the default below.
 */
public class MiningDimensionConfig {
    /** Replicator energy buffer. The advanced replicator holds four times this. */
    public long maxEnergy = 1_000_000L;
    /** Energy a replicator draws on each working tick. */
    public int energyPerTicks = 100;
    /** Ticks one copy takes. The advanced replicator divides it by 5. */
    public int copyTimeTicks = 200;
    /** Item ids such as minecraft:diamond that may always be copied, unless blacklisted. */
    public List<String> whitelist = new ArrayList<>();
    /** Item ids that may never be copied. */
    public List<String> blacklist = new ArrayList<>();
    /** Whether items of the minecraft namespace may be copied. */
    public Boolean vanillaItemsWhitelisted = true;

    /**
     * The replicators need a positive capacity, draw and copy time: the screen divides progress by
     * the copy time.
     */
    public boolean isValid() {
        return maxEnergy > 0 && energyPerTicks > 0 && copyTimeTicks > 0;
    }

    /** Puts the id lists in the form canReplicate compares against: trimmed, lower case, no blanks. */
    public void normalize() {
        whitelist = normalizeIds(whitelist);
        blacklist = normalizeIds(blacklist);
    }

    private static List<String> normalizeIds(List<String> ids) {
        if (ids == null) return null;
        List<String> normalized = new ArrayList<>();
        for (String id : ids) {
            if (id == null || id.isBlank()) continue;
            normalized.add(id.trim().toLowerCase(Locale.ROOT));
        }
        return normalized;
    }
}
