// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): a type the code passes on; nothing here reads it.
package net.minecraft;

public class class_3965 {
}
