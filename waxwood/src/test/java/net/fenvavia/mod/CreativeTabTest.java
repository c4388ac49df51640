/*
 * Checks that the mod's tab lists golden wax first, then each waxed block's item in
 * WAXED_BLOCK_NAMES order, with waxed oak planks as its icon.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
    @Test
    void tabListsGoldenWaxThenTheWaxedBlocksButNoWallFans() {
        TestHost.start();
        class_1761 tab = class_7923.field_44687.method_10223(WaxCanWaxWood.id("waxwood_tab"));

        List<class_1792> expected = new ArrayList<>(List.of(WaxCanWaxWood.GOLDEN_WAX));
        for (String name : WaxCanWaxWood.WAXED_BLOCK_NAMES) {
            class_2248 block = class_7923.field_41175.method_10223(WaxCanWaxWood.id(name));
            // Wall fans are left out of the tab, and so is any name whose lookup gives
            // class_2246.field_10124, so the expected list skips both.
            if (!name.endsWith("_wall_fan") && block != class_2246.field_10124) {
                expected.add(block.method_8389());
            }
        }
        assertEquals(expected, tab.getDisplayStacks().stream().map(class_1799::method_7909).toList());
        assertEquals(TestHost.block("waxwood:waxed_oak_planks").method_8389(), tab.getIcon().method_7909());
    }
}
