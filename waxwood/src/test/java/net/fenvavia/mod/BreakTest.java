/*
 * Calls the break hook method_9576 of a placed waxed block directly and reads the items recorded
 * in the drops list of the class_1937. Each list must hold exactly one entry, the original block's
 * item, so breaking waxed wood gives no honeycomb back.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class BreakTest {
    private final class_1937 world = new class_1937(false);
    private final class_2338 pos = new class_2338(0, 64, 0);

    static List<class_1792> dropsOf(class_1937 world) {
        return world.drops.stream().map(class_1799::method_7909).toList();
    }

    private List<class_1792> breakBlock(String id) {
        // The drops are cleared first because both assertions share one world and one position.
        world.drops.clear();
        class_2680 state = TestHost.block(id).method_9564();
        world.method_8652(pos, state, 3);
        state.method_26204().method_9576(world, pos, state, new class_1657());
        return dropsOf(world);
    }

    @Test
    void breakingWaxedWoodDropsTheOriginalBlock() {
        TestHost.start();
        assertEquals(List.of(TestHost.block("minecraft:oak_planks").method_8389()), breakBlock("waxwood:waxed_oak_planks"));
        assertEquals(List.of(TestHost.block("minecraft:spruce_log").method_8389()), breakBlock("waxwood:waxed_spruce_log"));
    }
}
