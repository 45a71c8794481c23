/*
 * Makes the replicator block create and tick the advanced block entity in place of the plain one.
 * The LIT state, rendering and screen opening are inherited from ReplicatorBlock unchanged.
 */
package com.bookstore.mining.block;

import com.bookstore.mining.MiningDimension;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Replicator block whose block entity is the advanced one.
 */
public class AdvancedReplicatorBlock extends ReplicatorBlock {
    public AdvancedReplicatorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AdvancedReplicatorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Passes ADVANCED_REPLICATOR_BE where the inherited method passes REPLICATOR_BE. The
        // advanced entity then runs the same ReplicatorBlockEntity::tick.
        return method_31618(type, MiningDimension.ADVANCED_REPLICATOR_BE, ReplicatorBlockEntity::tick);
    }
}
