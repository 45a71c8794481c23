// Stand-in for Minecraft's Language (intermediary class_2477): the en_us texts of every assets namespace.
package net.minecraft;

import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class class_2477 {
    private static class_2477 instance;

    private final Map<String, String> texts = new HashMap<>();

    private class_2477() {
        new class_3300("assets").method_14488("lang", id -> id.method_12832().equals("lang/en_us.json")).values().forEach(text ->
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString())));
    }

    public static synchronized class_2477 method_10517() {
        if (instance == null) instance = new class_2477();
        return instance;
    }

    /** The text for key, or the key itself when no language file has it. */
    public String method_48307(String key) {
        return texts.getOrDefault(key, key);
    }
}
