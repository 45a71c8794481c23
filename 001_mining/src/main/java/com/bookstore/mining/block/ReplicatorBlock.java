/*
 * Defines the replicator as a block that carries a ReplicatorBlockEntity. Each placed replicator
 * gets its own entity, and a ticker runs ReplicatorBlockEntity.tick on that entity. Using the
 * block opens the entity's screen on the server. The block state holds one boolean, LIT, which is
 * false in the default state.
 */
package com.bookstore.mining.block;

import com.bookstore.mining.MiningDimension;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Replicator machine. LIT is on while its block entity is copying; using the block opens its
 * screen.
 */
public class ReplicatorBlock extends class_2237 {
    public static final class_2746 LIT = class_2741.field_12548;

    public ReplicatorBlock(class_4970.class_2251 settings) {
        super(settings);
        // Setting LIT to false in the default state means a newly placed replicator starts unlit.
        method_9590(method_9564().method_11657(LIT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // LIT has to be added to the state definition here, or the constructor's call that sets it
        // would fail for lack of the property.
        builder.method_11667(LIT);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ReplicatorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 returns the tick method only when the requested type is REPLICATOR_BE, so
        // any other block entity type gets no ticker.
        return method_31618(type, MiningDimension.REPLICATOR_BE, ReplicatorBlockEntity::tick);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Returns one fixed render type for every state, in place of the one the parent class
        // gives.
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The client only reports success. The server opens the block entity's screen.
        if (!world.field_9236 && world.method_8321(pos) instanceof ReplicatorBlockEntity be) {
            // The block entity itself is handed to the player as the screen factory; if the entity
            // is missing or of another type, no screen opens.
            player.method_17355(be);
        }
        // Success is returned on both sides, even when no screen opened, so the use does not pass
        // on to the next handler.
        return class_1269.field_5812;
    }
}
