// Stand-in for Minecraft's TooltipContext (intermediary class_1836): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_1836 {
}
