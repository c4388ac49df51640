/*
 * Waxed floor coral fan that can hold water and, when built, looks up a waxed wall fan by name.
 * Used on a block's side, it hands placement to that wall fan; otherwise it places itself,
 * waterlogged when the spot holds still water. It stands only on a solid top face, and when broken
 * on the server it drops its original block plus a wax item.
 */
package net.fenvavia.mod;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class WaxedCoralFanBlock extends class_2248 implements class_3737 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    private final class_2248 originalBlock;
    private final class_2248 wallFanBlock;

    public WaxedCoralFanBlock(class_4970.class_2251 settings, class_2248 original) {
        super(settings);
        this.originalBlock = original;
        // Find the wall fan version
        String wallFanName = "waxed_" + class_7923.field_41175.method_10221(original).method_12832().replace("_fan", "_wall_fan");
        class_2248 wallBlock = class_7923.field_41175.method_10223(WaxCanWaxWood.id(wallFanName));
        // Without a match the field stays null, and side clicks fall back to floor placement.
        this.wallFanBlock = (wallBlock != null && wallBlock != class_2246.field_10124) ? wallBlock : null;
        this.method_9590(this.field_10647.method_11664().method_11657(WATERLOGGED, false));
    }

    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        if (ctx.method_8038().method_10166().method_10179() && wallFanBlock != null) {
            return wallFanBlock.method_9605(ctx);
        }
        // Only still water sets waterlogged; flowing water gives false.
        return this.method_9564().method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 groundPos = pos.method_10074();
        // The block below must present a full solid top face.
        return world.method_8320(groundPos).method_26206(world, groundPos, class_2350.field_11036);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{WATERLOGGED});
    }

    public class_3610 method_9545(class_2680 state) {
        return (Boolean)state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The client drops nothing, and a null original means neither stack is dropped.
        if (!world.field_9236 && originalBlock != null) {
            // Drop both the original coral fan and the wax
            class_2248.method_9577(world, pos, new class_1799(originalBlock));
            class_2248.method_9577(world, pos, new class_1799(class_1802.field_20414));
        }
        super.method_9576(world, pos, state, player);
    }
}
