/*
 * Item tied to a block whose tooltip always shows one translated line, key
 * item.mining_dimension.mining_portal.tooltip, in a fixed text formatting.
 */
package com.bookstore.mining.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

public class MiningPortalItem extends class_1747 {

    public MiningPortalItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // super is not called, so this is the only line the method adds to the list.
        tooltip.add(class_2561.method_43471("item.mining_dimension.mining_portal.tooltip").method_27692(class_124.field_1080));
    }
}
