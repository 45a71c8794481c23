// Stand-in for Minecraft's MinecraftClient (intermediary class_310): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_310 {
}
