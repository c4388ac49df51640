/*
 * Tests the waxed coral blocks. A waxed fan's placement state depends on the clicked side and on
 * water above. A wall fan breaks and drops itself once its support goes, and a waxed coral block
 * has its own drops. Waxing and unwaxing a vanilla fan keep its waterlogged value. Each test
 * starts with oak planks at ground.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3965;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CoralTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh world and player.
     */
    private final class_1937 world = new class_1937(false);
    private final class_1657 player = new class_1657();
    private final class_2338 ground = new class_2338(0, 64, 0);
    /**
     * Calling TestHost here runs its static setup first, so the waxed fan is registered before
     * this lookup.
     */
    private final class_2248 fan = TestHost.block("waxwood:waxed_tube_coral_fan");

    @BeforeEach
    void start() {
        TestHost.start();
        world.method_8652(ground, TestHost.block("minecraft:oak_planks").method_9564(), 3);
    }

    /**
     * place only computes the state the fan would take against that side of ground; callers set it
     * in the world themselves.
     */
    private class_2680 place(class_2350 side) {
        return fan.method_9605(new class_1750(world, player, new class_3965(ground, side)));
    }

    @Test
    void waxedFanPlacesOnTheFloorOrAsAWallFanFacingAway() {
        // A top-face click gives the fan itself, not waterlogged because nothing is above ground
        // yet.
        class_2680 floor = place(class_2350.field_11036);
        assertEquals(fan, floor.method_26204());
        assertEquals(false, floor.method_11654(class_2741.field_12508));

        // A side click yields the separate wall fan block, facing the clicked side, away from
        // ground.
        class_2680 wall = place(class_2350.field_11034);
        assertEquals("waxwood:waxed_tube_coral_wall_fan", TestHost.idOf(wall));
        assertEquals(class_2350.field_11034, wall.method_11654(class_2383.field_11177));

        // With water placed just above ground, the same top click now gives a waterlogged fan.
        world.method_8652(ground.method_10093(class_2350.field_11036), TestHost.block("minecraft:water").method_9564(), 3);
        assertEquals(true, place(class_2350.field_11036).method_11654(class_2741.field_12508));
    }

    @Test
    void wallFanBreaksAndDropsWhenItsSupportGoes() {
        // fanPos is the cell beside ground on the clicked side, where a wall fan placed that way
        // sits.
        class_2338 fanPos = ground.method_10093(class_2350.field_11034);
        world.method_8652(fanPos, place(class_2350.field_11034), 3);
        assertEquals("waxwood:waxed_tube_coral_wall_fan", TestHost.idAt(world, fanPos));

        // Turning ground into air takes the support away, so the fan must become air and drop
        // exactly its own item.
        world.method_8652(ground, TestHost.block("minecraft:air").method_9564(), 3);

        assertEquals("minecraft:air", TestHost.idAt(world, fanPos));
        assertEquals(List.of(TestHost.block("waxwood:waxed_tube_coral_wall_fan").method_8389()), BreakTest.dropsOf(world));
    }

    @Test
    void breakingAWaxedCoralBlockDropsTheCoralAndAHoneycomb() {
        class_2680 state = TestHost.block("waxwood:waxed_fire_coral_block").method_9564();
        world.method_8652(ground, state, 3);
        state.method_26204().method_9576(world, ground, state, player);

        // Expected drops are the plain fire coral block's item, then a honeycomb, in that order.
        assertEquals(List.of(TestHost.block("minecraft:fire_coral_block").method_8389(), class_1802.field_20414), BreakTest.dropsOf(world));
    }

    @Test
    void honeycombAndAxeKeepAVanillaFansWaterlogging() {
        class_2338 pos = ground.method_10093(class_2350.field_11036);
        // The vanilla fan starts waterlogged so the flag can be seen to survive both conversions.
        world.method_8652(pos, TestHost.block("minecraft:brain_coral_fan").method_9564().method_11657(class_2741.field_12508, true), 3);

        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_20414, 1));
        TestHost.use(player, world, pos);
        assertEquals("waxwood:waxed_brain_coral_fan", TestHost.idAt(world, pos));
        assertTrue(world.method_8320(pos).method_11654(class_2741.field_12508));

        // An axe with 250 durability turns the waxed fan back into the vanilla one.
        player.setStackInHand(class_1268.field_5808, TestHost.axe(250));
        TestHost.use(player, world, pos);
        assertEquals("minecraft:brain_coral_fan", TestHost.idAt(world, pos));
        assertTrue(world.method_8320(pos).method_11654(class_2741.field_12508));
    }
}
