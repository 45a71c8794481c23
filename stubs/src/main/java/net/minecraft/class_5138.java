// Stand-in for Minecraft's StructureAccessor (intermediary class_5138): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_5138 {
}
