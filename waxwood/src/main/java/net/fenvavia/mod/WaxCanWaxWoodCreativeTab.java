/*
 * Registers a creative inventory tab under the mod's "waxwood_tab" id, titled "The Wax Age", with
 * the registered waxed oak planks as its icon. Its entries show the golden wax item first, when
 * that field is set. After it come all blocks named in the waxed block name list that are actually
 * registered, except wall fans.
 */
package net.fenvavia.mod;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class WaxCanWaxWoodCreativeTab {

    public static void register() {
        class_2378.method_10230(
                class_7923.field_44687,
                WaxCanWaxWood.id("waxwood_tab"),
                FabricItemGroup.builder()
                        .method_47321(class_2561.method_43470("The Wax Age"))
                        .method_47320(() -> new class_1799(class_7923.field_41175.method_10223(
                                WaxCanWaxWood.id("waxed_oak_planks"))))
                        .method_47317((displayContext, entries) -> {
                            // Add the golden wax first
                            if (WaxCanWaxWood.GOLDEN_WAX != null) {
                                entries.method_45420(new class_1799(WaxCanWaxWood.GOLDEN_WAX));
                            }

                            for (String blockName : WaxCanWaxWood.WAXED_BLOCK_NAMES) {
                                // Wall fans get no entry of their own because the floor fan item
                                // places them when it is used on a block's side.
                                if (!blockName.endsWith("_wall_fan")) {
                                    class_2960 blockId = WaxCanWaxWood.id(blockName);
                                    class_2248 block = class_7923.field_41175.method_10223(blockId);
                                    // A name with no registered block resolves to air here, so
                                    // this check skips it instead of adding air to the tab.
                                    if (block != null && block != class_2246.field_10124) {
                                        entries.method_45421(block);
                                    }
                                }
                            }
                        })
                        .method_47324()
        );

        WaxCanWaxWood.LOGGER.info("Registered WaxCan WaxWood creative tab");
    }
}
