/*
 * Checks honeycomb waxing of one block, where the cost, the axis, the event and the sound all
 * matter. Axe unwaxing must restore the original block, keep its axis and cost one point of
 * durability. Creative mode must spend no honeycomb. Each test starts from the default config.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_3417;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WaxingTest {
    private final class_1937 world = new class_1937(false);
    private final class_1657 player = new class_1657();
    private final class_2338 pos = new class_2338(0, 64, 0);

    @BeforeEach
    void start() {
        TestHost.start();
    }

    @Test
    void honeycombWaxesOneBlockKeepingItsAxisForOneHoneycomb() {
        class_1799 honeycomb = new class_1799(class_1802.field_20414, 5);
        player.setStackInHand(class_1268.field_5808, honeycomb);

        world.method_8652(pos, TestHost.block("minecraft:oak_planks").method_9564(), 3);
        TestHost.use(player, world, pos);
        assertEquals("waxwood:waxed_oak_planks", TestHost.idAt(world, pos));
        // Five honeycombs drop to four, so the default config charges one per block.
        assertEquals(4, honeycomb.method_7947());
        // Besides the block change, the world must have recorded event 3003 and the field_29543
        // sound.
        assertTrue(world.worldEvents.contains(3003));
        assertTrue(world.sounds.contains(class_3417.field_29543));

        // Setting the log's axis to field_11051 shows that waxing copies the axis instead of
        // resetting it.
        world.method_8652(pos, TestHost.block("minecraft:birch_log").method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11051), 3);
        TestHost.use(player, world, pos);
        assertEquals("waxwood:waxed_birch_log", TestHost.idAt(world, pos));
        assertEquals(class_2350.class_2351.field_11051, world.method_8320(pos).method_11654(class_2741.field_12496));
        // A second waxing leaves three honeycombs.
        assertEquals(3, honeycomb.method_7947());
    }

    @Test
    void axeUnwaxesToTheOriginalAndTakesDurability() {
        class_1799 axe = TestHost.axe(250);
        player.setStackInHand(class_1268.field_5808, axe);
        // The waxed log carries axis field_11048, which must survive unwaxing.
        world.method_8652(pos, TestHost.block("waxwood:waxed_oak_log").method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11048), 3);

        TestHost.use(player, world, pos);

        assertEquals("minecraft:oak_log", TestHost.idAt(world, pos));
        assertEquals(class_2350.class_2351.field_11048, world.method_8320(pos).method_11654(class_2741.field_12496));
        // The axe's damage going from none to 1 is the durability the test name refers to.
        assertEquals(1, axe.method_7919());
        assertTrue(world.worldEvents.contains(3004));
    }

    @Test
    void creativeModeCostsNothing() {
        // Setting field_7477 makes this the creative case, so the single honeycomb must still be
        // there afterward.
        player.method_31549().field_7477 = true;
        class_1799 honeycomb = new class_1799(class_1802.field_20414, 1);
        player.setStackInHand(class_1268.field_5808, honeycomb);
        // Vanilla copper is used here so the free path is checked for copper as well as wood.
        world.method_8652(pos, TestHost.block("minecraft:copper_block").method_9564(), 3);

        TestHost.use(player, world, pos);

        assertEquals("minecraft:waxed_copper_block", TestHost.idAt(world, pos));
        assertEquals(1, honeycomb.method_7947());
    }
}
