// Stand-in for Minecraft's BiomeAccess (intermediary class_4543): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_4543 {
}
