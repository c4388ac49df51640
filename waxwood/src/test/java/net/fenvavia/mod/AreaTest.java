/*
 * Drives the area tool through TestHost.use on a class_1937 and checks the blocks, the held stack
 * and the last chat message that each action leaves. The player sneaks in every test. Two clicks
 * with the same tool mark a start corner and a far corner, and a click with an empty main hand
 * undoes the last area. Most tests share one 3x1x2 box with an air gap, so the numbers tell the
 * box volume (6) apart from the blocks that change (5).
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AreaTest {
    private final class_1937 world = new class_1937(false);
    private final class_1657 player = new class_1657();

    @BeforeEach
    void start() {
        TestHost.start();
        player.setSneaking(true);
    }

    /** A 3x1x2 box at y 64: oak planks, a copper block and one crimson planks; (1,64,1) is air. */
    private void buildBox() {
        fill("minecraft:oak_planks", 0, 0, 1, 0, 2, 0);
        fill("minecraft:copper_block", 0, 1);
        fill("minecraft:crimson_planks", 2, 1);
    }

    /**
     * xz is read as x,z pairs, all at y 64, so its length must be even.
     */
    private void fill(String id, int... xz) {
        class_2248 block = TestHost.block(id);
        for (int i = 0; i < xz.length; i += 2) {
            world.method_8652(new class_2338(xz[i], 64, xz[i + 1]), block.method_9564(), 3);
        }
    }

    private void sneakClick(int x, int z) {
        TestHost.use(player, world, new class_2338(x, 64, z));
    }

    /** Builds the box, hands over that much honeycomb and sneak-clicks its two corners. */
    private class_1799 waxBox(int honeycombCount) {
        buildBox();
        class_1799 honeycomb = new class_1799(class_1802.field_20414, honeycombCount);
        player.setStackInHand(class_1268.field_5808, honeycomb);
        sneakClick(0, 0);
        sneakClick(2, 1);
        return honeycomb;
    }

    private String lastMessage() {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void twoCornersWaxEveryWaxableBlockInTheBox() {
        // Five blocks change and 64 - 59 = 5 honeycomb are spent, one per block. The air cell at
        // (1,64,1) costs nothing and stays air. Copper gets its minecraft: waxed form, and wood
        // gets its waxwood: one.
        class_1799 honeycomb = waxBox(64);

        assertEquals("waxwood:waxed_oak_planks", TestHost.idAt(world, new class_2338(1, 64, 0)));
        assertEquals("minecraft:waxed_copper_block", TestHost.idAt(world, new class_2338(0, 64, 1)));
        assertEquals("waxwood:waxed_crimson_planks", TestHost.idAt(world, new class_2338(2, 64, 1)));
        assertEquals("minecraft:air", TestHost.idAt(world, new class_2338(1, 64, 1)));
        assertEquals("Waxed 5 block(s).", lastMessage());
        assertEquals(59, honeycomb.method_7947());
    }

    @Test
    void undoRestoresTheLastAreaOnce() {
        waxBox(64);

        // An empty main hand turns the sneak-click into an undo. The click at (5,5) lies outside
        // the box and hits no block.
        player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
        sneakClick(5, 5);
        assertEquals("minecraft:oak_planks", TestHost.idAt(world, new class_2338(0, 64, 0)));
        assertEquals("minecraft:copper_block", TestHost.idAt(world, new class_2338(0, 64, 1)));
        assertEquals("Undo restored 5 block(s).", lastMessage());

        // Putting a waxed block back and undoing again changes nothing, so the stored area is used
        // up after one restore.
        world.method_8652(new class_2338(0, 64, 0), TestHost.block("waxwood:waxed_oak_planks").method_9564(), 3);
        sneakClick(5, 5);
        assertEquals("waxwood:waxed_oak_planks", TestHost.idAt(world, new class_2338(0, 64, 0)));
    }

    @Test
    void undoWaitsForTheWorldOfItsArea() {
        waxBox(64);
        class_1937 otherWorld = new class_1937(false);

        player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
        // An undo click in a different class_1937 restores nothing there. The area is still
        // restored later in its own world.
        TestHost.use(player, otherWorld, new class_2338(5, 64, 5));
        assertEquals("minecraft:air", TestHost.idAt(otherWorld, new class_2338(0, 64, 0)));

        sneakClick(5, 5);
        assertEquals("Undo restored 5 block(s).", lastMessage());
    }

    @Test
    void anEmptyOffHandBesideAnotherItemDoesNotUndo() {
        waxBox(64);

        // The main hand holds a plain item, and the callback is invoked directly for the off hand,
        // which is empty. That empty off hand alone does not trigger the undo.
        player.setStackInHand(class_1268.field_5808, new class_1799(new class_1792(new class_1792.class_1793())));
        UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5810, new class_3965(new class_2338(5, 64, 5), class_2350.field_11036));
        assertEquals("waxwood:waxed_oak_planks", TestHost.idAt(world, new class_2338(0, 64, 0)));
    }

    @Test
    void areaOverTheLimitIsRefusedUntouched() {
        // The limit counts the whole box, air included. 3x1x2 = 6 exceeds 5, so nothing is waxed
        // and no honeycomb is taken.
        WaxCanWaxWoodConfig.maxAreaBlocks = 5;
        class_1799 honeycomb = waxBox(64);

        assertEquals("minecraft:oak_planks", TestHost.idAt(world, new class_2338(0, 64, 0)));
        assertEquals(64, honeycomb.method_7947());
        assertEquals("Area too large (max 5 blocks).", lastMessage());
    }

    @Test
    void theOtherToolResetsTheStartCorner() {
        buildBox();
        class_1799 honeycomb = new class_1799(class_1802.field_20414, 64);
        player.setStackInHand(class_1268.field_5808, honeycomb);
        sneakClick(0, 0);

        // Switching to the axe on the second click restarts the selection instead of unwaxing.
        // Switching back to honeycomb restarts it again.
        player.setStackInHand(class_1268.field_5808, TestHost.axe(250));
        sneakClick(2, 1);
        assertEquals("Selection mode changed. Start point reset.", lastMessage());

        player.setStackInHand(class_1268.field_5808, honeycomb);
        sneakClick(2, 1);
        assertEquals("Selection mode changed. Start point reset.", lastMessage());
        // This second honeycomb click at (2,1) closes a one-block box whose two corners are both
        // (2,1). Oak staying at (0,0) shows that the first start corner was dropped.
        sneakClick(2, 1);
        assertEquals("waxwood:waxed_crimson_planks", TestHost.idAt(world, new class_2338(2, 64, 1)));
        assertEquals("minecraft:oak_planks", TestHost.idAt(world, new class_2338(0, 64, 0)));
    }

    @Test
    void runningOutOfHoneycombStopsAndKeepsTheChangesForUndo() {
        // With 2 honeycomb the run stops after two blocks. The changed blocks are (0,0) and then
        // (0,1), not (1,0), which shows z advances inside each x.
        waxBox(2);

        assertEquals("Out of honeycomb. Changed 2 blocks.", lastMessage());
        assertEquals("waxwood:waxed_oak_planks", TestHost.idAt(world, new class_2338(0, 64, 0)));
        assertEquals("minecraft:waxed_copper_block", TestHost.idAt(world, new class_2338(0, 64, 1)));
        assertEquals("minecraft:oak_planks", TestHost.idAt(world, new class_2338(1, 64, 0)));

        // The partial run is still recorded, so the undo restores exactly those 2 blocks.
        player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
        sneakClick(5, 5);
        assertEquals("Undo restored 2 block(s).", lastMessage());
        assertEquals("minecraft:oak_planks", TestHost.idAt(world, new class_2338(0, 64, 0)));
    }

    @Test
    void anAxeAboutToBreakStops() {
        fill("waxwood:waxed_oak_planks", 0, 0, 1, 0, 2, 0);
        class_1799 axe = TestHost.axe(10);
        // With damage 7, the axe from TestHost.axe(10) unwaxes (0,0) and (1,0) and reaches damage
        // 9. The run then stops, leaving (2,0) still waxed.
        axe.setDamage(7);
        player.setStackInHand(class_1268.field_5808, axe);
        sneakClick(0, 0);
        sneakClick(2, 0);

        assertEquals("Axe broke. Changed 2 blocks.", lastMessage());
        assertEquals("minecraft:oak_planks", TestHost.idAt(world, new class_2338(1, 64, 0)));
        assertEquals("waxwood:waxed_oak_planks", TestHost.idAt(world, new class_2338(2, 64, 0)));
        assertEquals(9, axe.method_7919());
    }

    @Test
    void undoSkipsBlocksWhoseChunkIsNotLoaded() {
        // x=16 lies in the next 16-wide chunk. The 17x1x1 box holds only these two blocks, so
        // after the unload only (0,64,0) is restored.
        fill("minecraft:oak_planks", 0, 0, 16, 0);
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_20414, 64));
        sneakClick(0, 0);
        sneakClick(16, 0);
        world.unloadChunk(new class_2338(16, 64, 0));

        player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
        sneakClick(5, 5);

        assertEquals("Undo restored 1 block(s).", lastMessage());
        assertEquals("minecraft:oak_planks", TestHost.idAt(world, new class_2338(0, 64, 0)));
        assertEquals("waxwood:waxed_oak_planks", TestHost.idAt(world, new class_2338(16, 64, 0)));
    }

    @Test
    void aSecondSameToolClickOnTheClientClearsTheMarker() {
        // On a class_638 the corner is kept where getClientSelectionStart reads it. A second click
        // with the same tool clears it instead of completing an area.
        class_638 clientWorld = new class_638();
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_20414, 64));
        class_2338 corner = new class_2338(3, 64, 3);

        TestHost.use(player, clientWorld, corner);
        assertEquals(corner, WaxCanWaxWood.getClientSelectionStart(player.method_5667()));
        TestHost.use(player, clientWorld, new class_2338(4, 64, 4));
        assertNull(WaxCanWaxWood.getClientSelectionStart(player.method_5667()));
    }
}
