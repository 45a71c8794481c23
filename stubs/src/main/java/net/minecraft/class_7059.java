// Stand-in for Minecraft's StructureSet (intermediary class_7059): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_7059 {
}
