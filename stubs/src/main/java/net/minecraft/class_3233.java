// Stand-in for Minecraft's ChunkRegion (intermediary class_3233): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_3233 {
}
