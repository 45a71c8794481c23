/*
 * Handles a sneaking, empty-handed use of this block on the server by moving the player through a
 * linked pair of these blocks, each of whose MiningPortalBlockEntity stores the partner's position
 * and dimension id. With no usable link, the use places a partner block in the other world, writes
 * the link into both entities and teleports the player there. With a link, it teleports straight
 * to the partner, landing one block above it.
 */
package com.bookstore.mining.block;

import com.bookstore.mining.MiningDimension;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class MiningPortalBlock extends class_2237 {
    public MiningPortalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MiningPortalBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Needs an empty hand and sneaking. Otherwise it passes on both sides, so normal item use
        // still goes ahead.
        if (!player.method_5998(hand).method_7960()) return class_1269.field_5811;
        if (!player.method_5715()) return class_1269.field_5811;
        // The client reports success without acting, so only the server moves the player.
        if (world.field_9236) return class_1269.field_5812;
        if (!(player instanceof class_3222 serverPlayer)) return class_1269.field_5811;

        if (!(world.method_8321(pos) instanceof MiningPortalBlockEntity be)) return class_1269.field_5811;

        class_3218 currentWorld = serverPlayer.method_51469();
        // Only the mining dimension counts as inside; every other world takes the branch that
        // builds a partner in the mining dimension.
        boolean inMining = currentWorld.method_27983().method_29177().equals(MiningDimension.id("mining"));

        class_2338 targetPos = null;
        String targetDim = null;
        if (be.hasLink()) {
            targetPos = be.getLinkedPos();
            targetDim = be.getLinkedDimension();

            class_3218 targetWorld = serverPlayer.method_5682().method_3847(
                class_5321.method_29179(class_7924.field_41223, new class_2960(targetDim)));
            // A link is dropped only when its world is loaded and the linked position no longer
            // holds a portal, so a new partner gets built below; if the world is missing the link
            // is kept and the lookup further down fails.
            if (targetWorld != null) {
                class_2680 targetState = targetWorld.method_8320(targetPos);
                if (!(targetState.method_26204() instanceof MiningPortalBlock)) {
                    be.setLinkedPos(null);
                    targetPos = null;
                    targetDim = null;
                }
            }
        }

        if (targetPos == null) {
            if (inMining) {
                // With no link, leaving the mining dimension targets the overworld at the same x
                // and z.
                class_3218 overworld = serverPlayer.method_5682().method_30002();
                int x = pos.method_10263(), z = pos.method_10260();

                // Loads the chunk first so the heightmap query sees real terrain; x >> 4 is the
                // chunk coordinate, e.g. x = 37 gives chunk 2.
                overworld.method_8497(x >> 4, z >> 4);
                int y = overworld.method_8624(class_2902.class_2903.field_13203, x, z);

                class_2338 partnerPos = new class_2338(x, y, z);
                overworld.method_8501(partnerPos, MiningDimension.MINING_PORTAL_BLOCK.method_9564());

                // The partner is linked back only if the placed block yields a portal entity; this
                // side is linked regardless.
                if (overworld.method_8321(partnerPos) instanceof MiningPortalBlockEntity partnerBe) {
                    partnerBe.setLinkedPos(pos);
                    partnerBe.setLinkedDimension("mining_dimension:mining");
                }

                be.setLinkedPos(partnerPos);
                be.setLinkedDimension("minecraft:overworld");

                serverPlayer.method_14251(overworld, x + 0.5, y + 1, z + 0.5,
                    serverPlayer.method_36454(), serverPlayer.method_36455());
            } else {
                class_3218 miningWorld = serverPlayer.method_5682().method_3847(
                    class_5321.method_29179(class_7924.field_41223,
                        MiningDimension.id("mining")));
                // Fails without placing or linking anything if the mining world is not available.
                if (miningWorld == null) return class_1269.field_5814;

                int x = pos.method_10263(), z = pos.method_10260();
                // Entering uses the fixed height 246 rather than a heightmap: the partner sits at
                // y 246 and the player arrives at y 247.
                int y = 246;

                class_2338 partnerPos = new class_2338(x, y, z);
                miningWorld.method_8497(x >> 4, z >> 4);
                miningWorld.method_8501(partnerPos, MiningDimension.MINING_PORTAL_BLOCK.method_9564());

                if (miningWorld.method_8321(partnerPos) instanceof MiningPortalBlockEntity partnerBe) {
                    partnerBe.setLinkedPos(pos);
                    // Stores the origin world's own id, so a portal built in any dimension links
                    // back there.
                    partnerBe.setLinkedDimension(world.method_27983().method_29177().toString());
                }

                be.setLinkedPos(partnerPos);
                be.setLinkedDimension("mining_dimension:mining");

                serverPlayer.method_14251(miningWorld, x + 0.5, y + 1, z + 0.5,
                    serverPlayer.method_36454(), serverPlayer.method_36455());
            }
        } else {
            class_3218 targetWorld = serverPlayer.method_5682().method_3847(
                class_5321.method_29179(class_7924.field_41223, new class_2960(targetDim)));
            // A link whose world cannot be found fails here and stays stored.
            if (targetWorld == null) return class_1269.field_5814;

            // Lands on the centre of the partner's top: target (10, 64, -3) gives 10.5, 65, -2.5,
            // keeping the player's facing.
            serverPlayer.method_14251(targetWorld, targetPos.method_10263() + 0.5, targetPos.method_10264() + 1, targetPos.method_10260() + 0.5,
                serverPlayer.method_36454(), serverPlayer.method_36455());
        }

        return class_1269.field_5812;
    }
}
