// Stand-in for Minecraft's MathHelper (intermediary class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /**
     * Exact Math.sin here; Minecraft reads a lookup table, so results differ slightly.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }
}
