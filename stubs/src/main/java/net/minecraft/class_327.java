// Stand-in for Minecraft's TextRenderer (intermediary class_327): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_327 {
}
