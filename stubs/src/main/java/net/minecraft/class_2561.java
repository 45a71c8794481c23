// Stand-in for Minecraft's Text (intermediary class_2561): a literal or translated text with a colour.
package net.minecraft;

public final class class_2561 {
    private final String content;
    private final boolean translatable;
    private class_124 formatting;

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    /** The formatting given by method_27692, or null. */
    public class_124 formatting() {
        return formatting;
    }

    public String getString() {
        return translatable ? class_2477.method_10517().method_48307(content) : content;
    }
}
