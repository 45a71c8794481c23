// Stand-in for Minecraft's Blender (intermediary class_6748): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_6748 {
}
