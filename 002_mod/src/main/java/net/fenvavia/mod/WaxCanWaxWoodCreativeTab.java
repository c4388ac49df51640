package net.fenvavia.mod;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Creative tab listing the waxed blocks by name.
 */
public class WaxCanWaxWoodCreativeTab {
    public static final class_5321<class_1761> WAXWOOD_GROUP =
            class_5321.method_29179(class_7924.field_44688, WaxCanWaxWood.id("waxwood_tab"));

    public static void register() {
        // The tab icon is looked up by the waxed_oak_planks id.
        class_2378.method_39197(
                class_7923.field_44687,
                WAXWOOD_GROUP,
                new class_1761.class_7913(class_1761.class_7915.field_41049, 0)
                        .method_47321(class_2561.method_43470("WaxCan WaxWood"))
                        .method_47320(() -> new class_1799(class_7923.field_41175.method_10223(WaxCanWaxWood.id("waxed_oak_planks"))))
                        .method_47317((displayContext, entries) -> {
                            // Add every registered waxed block so they are visible in creative.
                            for (String blockName : WaxCanWaxWood.WAXED_BLOCK_NAMES) {
                                var block = class_7923.field_41175.method_10223(WaxCanWaxWood.id(blockName));
                                // Null lookups and class_2246.field_10124 are skipped, so
                                // unregistered names add nothing to the tab.
                                if (block != null && block != class_2246.field_10124) {
                                    entries.method_45421(block);
                                }
                            }
                        })
                        .method_47324()
        );

        WaxCanWaxWood.LOGGER.info("Registered WaxCan WaxWood creative tab");
    }
}
