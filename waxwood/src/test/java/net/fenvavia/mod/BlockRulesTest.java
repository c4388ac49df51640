/*
 * Places one block at (0,64,0), uses it once with 64 honeycomb in the main hand and reads back the
 * id left there. The results show how the blacklist, the whitelist and the tag fallback decide
 * which blocks get waxed. Each use is a single click on that one block, so no area is involved.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockRulesTest {
    private final class_1937 world = new class_1937(false);
    private final class_1657 player = new class_1657();
    private final class_2338 pos = new class_2338(0, 64, 0);

    @BeforeEach
    void start() {
        TestHost.start();
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_20414, 64));
    }

    private String wax(String id) {
        world.method_8652(pos, TestHost.block(id).method_9564(), 3);
        TestHost.use(player, world, pos);
        return TestHost.idAt(world, pos);
    }

    @Test
    void blacklistAndWhitelistDecideWhichBlocksChange() {
        WaxCanWaxWoodConfig.blacklistBlocks = Set.of("minecraft:oak_planks");
        assertEquals("minecraft:oak_planks", wax("minecraft:oak_planks"));
        assertEquals("waxwood:waxed_spruce_planks", wax("minecraft:spruce_planks"));

        // The blacklist is cleared first so that, in whitelist mode, only the whitelist decides.
        // Spruce now stays, and birch changes.
        WaxCanWaxWoodConfig.blacklistBlocks = Set.of();
        WaxCanWaxWoodConfig.whitelistMode = true;
        WaxCanWaxWoodConfig.whitelistBlocks = Set.of("minecraft:birch_planks");
        assertEquals("minecraft:spruce_planks", wax("minecraft:spruce_planks"));
        assertEquals("waxwood:waxed_birch_planks", wax("minecraft:birch_planks"));
    }

    @Test
    void tagFallbackFindsTheWaxedTwinOfAnUnmappedWoodBlock() {
        class_2248 planks = register("minecraft", "pale_oak_planks");
        register("waxwood", "waxed_pale_oak_planks");
        // pale_oak_planks has no mapping of its own. Adding it to the tag class_3481.field_15471
        // lets the fallback find waxwood:waxed_ followed by the same path.
        class_3481.field_15471.values.add(planks);

        assertEquals("waxwood:waxed_pale_oak_planks", wax("minecraft:pale_oak_planks"));

        WaxCanWaxWoodConfig.tagFallbackEnabled = false;
        assertEquals("minecraft:pale_oak_planks", wax("minecraft:pale_oak_planks"));
    }

    /**
     * Registers a new class_2248 with default settings under the given id in
     * class_7923.field_41175.
     */
    private static class_2248 register(String namespace, String path) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(namespace, path), new class_2248(new class_4970.class_2251()));
    }
}
