// Stand-in for Minecraft's NbtElement (intermediary class_2520): a compound or a list in NBT.
package net.minecraft;

public interface class_2520 {
    /** Type id of a compound. */
    int COMPOUND_TYPE = 10;
}
