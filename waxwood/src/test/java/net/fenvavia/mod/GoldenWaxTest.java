/*
 * Checks that golden wax waxes both wood and vanilla copper, is never used up, and leaves an
 * already waxed block alone.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class GoldenWaxTest {
    private final class_1937 world = new class_1937(false);
    private final class_1657 player = new class_1657();
    private final class_2338 pos = new class_2338(0, 64, 0);

    /**
     * useOn puts the block with the given id at pos, then applies the stack's item to its top face
     * and returns the item's result.
     */
    private class_1269 useOn(class_1799 stack, String id) {
        world.method_8652(pos, TestHost.block(id).method_9564(), 3);
        return stack.method_7909().method_7884(new class_1838(world, player, new class_3965(pos, class_2350.field_11036)));
    }

    @Test
    void goldenWaxWaxesWithoutBeingUsedUp() {
        TestHost.start();
        class_1799 goldenWax = new class_1799(class_7923.field_41178.method_10223(WaxCanWaxWood.id("golden_wax")));
        player.setStackInHand(class_1268.field_5808, goldenWax);

        // field_5812 comes back when a block is waxed, here oak planks and then copper.
        assertEquals(class_1269.field_5812, useOn(goldenWax, "minecraft:oak_planks"));
        assertEquals("waxwood:waxed_oak_planks", TestHost.idAt(world, pos));
        assertEquals(class_1269.field_5812, useOn(goldenWax, "minecraft:copper_block"));
        assertEquals("minecraft:waxed_copper_block", TestHost.idAt(world, pos));
        // The count stays 1 after two waxings, so golden wax is not consumed.
        assertEquals(1, goldenWax.method_7947());

        // An already waxed block is unchanged and the result is field_5811 instead.
        assertEquals(class_1269.field_5811, useOn(goldenWax, "waxwood:waxed_oak_planks"));
        assertTrue(goldenWax.method_7909().method_7886(goldenWax));
    }
}
