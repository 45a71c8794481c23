// Stand-in for Minecraft's NoiseConfig (intermediary class_7138): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_7138 {
}
