// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod names, each with its block item.
package net.minecraft;

import java.util.List;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(new class_4970.class_2251()) {
        @Override
        public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return new class_265(0, 0, 0, 0, 0, 0);
        }
    });
    /**
     * This water is always still and has no level property, unlike Minecraft's water.
     */
    public static final class_2248 field_10382 = register("water", new class_2248(new class_4970.class_2251()) {
        @Override
        public class_3610 method_9545(class_2680 state) {
            return class_3612.field_15910.method_15729(false);
        }
    });

    static {
        List<String> woods = List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry");
        for (String wood : woods) {
            tag(class_3481.field_15471, register(wood + "_planks", new class_2248(new class_4970.class_2251())));
            for (String stripped : List.of("", "stripped_")) {
                tag(class_3481.field_15475, register(stripped + wood + "_log", new class_2465(new class_4970.class_2251())));
                tag(class_3481.field_15475, register(stripped + wood + "_wood", new class_2465(new class_4970.class_2251())));
            }
        }
        tag(class_3481.field_15471, register("bamboo_planks", new class_2248(new class_4970.class_2251())));
        // Warped planks, stems and hyphae are not registered here, although Minecraft has them.
        tag(class_3481.field_15471, register("crimson_planks", new class_2248(new class_4970.class_2251())));
        register("bamboo_mosaic", new class_2248(new class_4970.class_2251()));
        for (String stripped : List.of("", "stripped_")) {
            register(stripped + "bamboo_block", new class_2465(new class_4970.class_2251()));
            tag(class_3481.field_15475, register(stripped + "crimson_stem", new class_2465(new class_4970.class_2251())));
            tag(class_3481.field_15475, register(stripped + "crimson_hyphae", new class_2465(new class_4970.class_2251())));
        }

        for (String age : List.of("", "exposed_", "weathered_", "oxidized_")) {
            String full = age.isEmpty() ? "copper_block" : age + "copper";
            for (String copper : List.of(full, age + "cut_copper", age + "cut_copper_stairs", age + "cut_copper_slab")) {
                // Copper stairs and slabs are plain blocks here, without their facing, half and
                // shape properties, and no copper here oxidizes.
                register(copper, new class_2248(new class_4970.class_2251()));
                register("waxed_" + copper, new class_2248(new class_4970.class_2251()));
            }
        }

        for (String coral : List.of("tube", "brain", "bubble", "fire", "horn")) {
            // Coral blocks are plain blocks here, whereas Minecraft's coral blocks die when away
            // from water.
            register(coral + "_coral_block", new class_2248(new class_4970.class_2251()));
            register(coral + "_coral", new Coral());
            register(coral + "_coral_fan", new Coral());
            register(coral + "_coral_wall_fan", new WallFan());
        }
    }

    static void bootstrap() {
    }

    private static class_2248 register(String path, class_2248 block) {
        class_2960 id = new class_2960("minecraft", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        // Every block gets a block item here, including water and the wall fans, which Minecraft
        // gives no item of their own.
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    private static void tag(class_6862<class_2248> tag, class_2248 block) {
        tag.values.add(block);
    }

    /** Live coral and coral fan: waterlogged, not a full block. */
    private static class Coral extends class_2248 implements class_3737 {
        Coral() {
            super(new class_4970.class_2251());
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12508);
        }

        @Override
        public class_3610 method_9545(class_2680 state) {
            return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
        }

        @Override
        public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return class_2248.method_9541(2, 0, 2, 14, 4, 14);
        }
    }

    /** Live coral wall fan: FACING and WATERLOGGED. */
    private static class WallFan extends Coral {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2383.field_11177, class_2741.field_12508);
        }
    }
}
