package com.bookstore.mining.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * Plain machine frame block with no behaviour of its own.
 */
public class MachineFrameBlock extends class_2248 {
    public MachineFrameBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
