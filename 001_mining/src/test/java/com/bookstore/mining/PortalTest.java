/*
 * Drives the mining portal through its use method and checks linking, teleporting, rebuilding,
 * saving and the item tooltip. Each test gets a fresh Host with an overworld, the mining world and
 * one player. portal places a portal block and returns the entity it creates. use acts as that
 * player's main hand, and assertAt checks both the world and the exact coordinates the player ends
 * up at.
 */
package com.bookstore.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.bookstore.mining.block.MiningPortalBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class PortalTest {
    private final Host host = new Host();

    private class_1269 use(class_1937 world, class_2338 pos) {
        // The hit result is passed as null.
        return MiningDimension.MINING_PORTAL_BLOCK.method_9534(world.method_8320(pos), world, pos, host.player, class_1268.field_5808, null);
    }

    private MiningPortalBlockEntity portal(class_3218 world, class_2338 pos) {
        world.method_8501(pos, MiningDimension.MINING_PORTAL_BLOCK.method_9564());
        // The cast relies on placing the portal block creating a MiningPortalBlockEntity at that
        // position.
        return (MiningPortalBlockEntity) world.method_8321(pos);
    }

    private void assertAt(class_3218 world, double x, double y, double z) {
        assertSame(world, host.player.method_51469());
        // Coordinates are compared as one list, so a wrong axis shows all three values in the
        // failure.
        assertEquals(List.of(x, y, z), List.of(host.player.method_23317(), host.player.method_23318(), host.player.method_23321()));
    }

    @Test
    void sneakingWithAnEmptyHandLinksANewPartnerAndTeleportsBothWays() {
        // The partner keeps the portal's x and z and sits at y 246, the mining world's surface
        // height.
        class_2338 pos = new class_2338(5, 70, -3), partnerPos = new class_2338(5, 246, -3);
        MiningPortalBlockEntity portal = portal(host.overworld, pos);
        host.player.method_5660(true);
        assertEquals(class_1269.field_5812, use(host.overworld, pos));
        // The player lands at the centre of the partner block and one above it: 5 + 0.5, 246 + 1,
        // -3 + 0.5.
        assertAt(host.mining, 5.5, 247, -2.5);
        MiningPortalBlockEntity partner = (MiningPortalBlockEntity) host.mining.method_8321(partnerPos);
        assertEquals(List.of(partnerPos, "mining_dimension:mining"), List.of(portal.getLinkedPos(), portal.getLinkedDimension()));
        // Each side stores the other's position and dimension id, so the link works in both
        // directions.
        assertEquals(List.of(pos, "minecraft:overworld"), List.of(partner.getLinkedPos(), partner.getLinkedDimension()));

        assertEquals(class_1269.field_5812, use(host.mining, partnerPos));
        // The return trip lands one above the original portal: 70 + 1.
        assertAt(host.overworld, 5.5, 71, -2.5);
    }

    @Test
    void unlinkedPortalInTheMiningWorldBuildsItsPartnerOnTheOverworldSurface() {
        // A block at y 79 raises this column's overworld surface to 79, so the partner is expected
        // at 80 and the player at 81.
        host.overworld.method_8501(new class_2338(40, 79, 40), class_2246.field_10340.method_9564());
        portal(host.mining, new class_2338(40, 246, 40));
        // The player is moved into the mining world first, so the trip starts from the dimension
        // the portal is in.
        host.player.method_14251(host.mining, 40.5, 247, 40.5, 0, 0);
        host.player.method_5660(true);
        assertEquals(class_1269.field_5812, use(host.mining, new class_2338(40, 246, 40)));
        assertSame(MiningDimension.MINING_PORTAL_BLOCK, host.overworld.method_8320(new class_2338(40, 80, 40)).method_26204());
        assertAt(host.overworld, 40.5, 81, 40.5);
    }

    @Test
    void staleLinkIsRebuilt() {
        class_2338 pos = new class_2338(0, 64, 0), partnerPos = new class_2338(0, 246, 0);
        MiningPortalBlockEntity portal = portal(host.overworld, pos);
        // The link points at a position in the mining world where no portal has been placed.
        portal.setLinkedPos(partnerPos);
        portal.setLinkedDimension("mining_dimension:mining");
        host.player.method_5660(true);
        assertEquals(class_1269.field_5812, use(host.overworld, pos));
        assertSame(MiningDimension.MINING_PORTAL_BLOCK, host.mining.method_8320(partnerPos).method_26204());
        // The rebuilt partner links back to the portal that was used.
        assertEquals(pos, ((MiningPortalBlockEntity) host.mining.method_8321(partnerPos)).getLinkedPos());
        assertAt(host.mining, 0.5, 247, 0.5);
    }

    @Test
    void notSneakingOrHoldingAnItemPassesAndTheClientOnlyReportsSuccess() {
        class_2338 pos = new class_2338(8, 64, 8);
        MiningPortalBlockEntity portal = portal(host.overworld, pos);
        // Not sneaking gives field_5811. The next two calls show that sneaking with a stick gives
        // it too, and only an empty hand gets through.
        assertEquals(class_1269.field_5811, use(host.overworld, pos));
        host.player.method_5660(true);
        host.player.method_31548().field_7547.set(0, new class_1799(Host.item("minecraft:stick", 64)));
        assertEquals(class_1269.field_5811, use(host.overworld, pos));
        host.player.method_31548().field_7547.set(0, class_1799.field_8037);
        // An anonymous world built with the client flag gets success without any link being made
        // or the player moving.
        assertEquals(class_1269.field_5812, use(new class_1937(class_1937.field_25179, true, -64, 384) { }, pos));
        assertFalse(portal.hasLink());
        assertSame(host.overworld, host.player.method_51469());
    }

    @Test
    void linkSurvivesSaveAndLoad() {
        MiningPortalBlockEntity portal = portal(host.overworld, new class_2338(1, 2, 3));
        // The unlinked data is saved before any link is set, so loading it later shows that an
        // empty save restores no link.
        class_2487 unlinked = portal.method_38244();
        portal.setLinkedPos(new class_2338(4, 246, 6));
        portal.setLinkedDimension("mining_dimension:mining");
        MiningPortalBlockEntity loaded = new MiningPortalBlockEntity(new class_2338(1, 2, 3), MiningDimension.MINING_PORTAL_BLOCK.method_9564());
        loaded.method_11014(portal.method_38244());
        assertEquals(List.of(new class_2338(4, 246, 6), "mining_dimension:mining"), List.of(loaded.getLinkedPos(), loaded.getLinkedDimension()));
        MiningPortalBlockEntity empty = new MiningPortalBlockEntity(new class_2338(1, 2, 3), MiningDimension.MINING_PORTAL_BLOCK.method_9564());
        empty.method_11014(unlinked);
        assertFalse(empty.hasLink());
    }

    @Test
    void portalItemTooltipIsGrayTranslatedText() {
        List<class_2561> tooltip = new ArrayList<>();
        // The tooltip comes from the item registered under the portal's id, read for a portal
        // stack.
        class_7923.field_41178.method_10223(MiningDimension.id("mining_portal")).method_7851(new class_1799(MiningDimension.MINING_PORTAL_BLOCK), host.overworld, tooltip, null);
        assertEquals(class_124.field_1080, tooltip.get(0).formatting());
        assertEquals("Sneak and use with an empty hand to travel between the overworld and the mining dimension", tooltip.get(0).getString());
    }
}
