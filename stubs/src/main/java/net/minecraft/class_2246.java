// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the code names.
package net.minecraft;

public final class class_2246 {
    /** Air. */
    public static final class_2248 field_10124 = register("air");
    /** Stone. */
    public static final class_2248 field_10340 = register("stone");
    /** Grass block. */
    public static final class_2248 field_10219 = register("grass_block");
    /** Dirt. */
    public static final class_2248 field_10566 = register("dirt");
    /** Netherrack. */
    public static final class_2248 field_10515 = register("netherrack");
    /** End stone. */
    public static final class_2248 field_10471 = register("end_stone");
    /** Deepslate. */
    public static final class_2248 field_28888 = register("deepslate");

    private class_2246() {
    }

    private static class_2248 register(String id) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), new class_2248(new class_4970.class_2251()));
    }
}
