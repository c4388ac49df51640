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
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Wall-mounted coral fan. It takes its hardness and blast resistance from the original block. It
 * breaks itself when its support is gone.
 */
public class WaxedCoralWallFanBlock extends class_2383 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    private final class_2248 originalBlock;

    public WaxedCoralWallFanBlock(class_4970.class_2251 settings, class_2248 original) {
        super(settings);
        this.originalBlock = original;
        // Default state faces north and is dry. Both properties must be added in method_9515 for
        // these calls to work.
        this.method_9590((class_2680)((class_2680)((class_2680)this.field_10647.method_11664())
                .method_11657(field_11177, class_2350.field_11043))
                .method_11657(WATERLOGGED, false));
    }

    public class_2248 getOriginalBlock() {
        return originalBlock;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{field_11177, WATERLOGGED});
    }

    // Properties from original block
    public float method_36555() {
        return originalBlock.method_36555();
    }

    public float method_9520() {
        return originalBlock.method_9520();
    }

    public boolean canPlaceAt(class_2680 state, class_1937 world, class_2338 pos) {
        class_2350 direction = (class_2350)state.method_11654(field_11177);
        // The supporting block sits behind the fan, on the side opposite its facing.
        class_2338 blockPos = pos.method_10093(direction.method_10153());
        return world.method_8320(blockPos).method_26206(world, blockPos, direction.method_10153());
    }

    public class_2680 getStateForPlacement(class_1750 ctx) {
        class_2350 direction = ctx.method_8038();
        // Floor and ceiling clicks return null, so this block is never placed on a vertical face.
        if (direction.method_10166() == class_2350.class_2351.field_11052) {
            return null;
        } else {
            class_2338 pos = ctx.method_8037();
            class_3610 fluidState = ctx.method_8045().method_8316(pos);
            return (class_2680)((class_2680)this.method_9564().method_11657(field_11177, direction.method_10153()))
                    .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
        }
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Only a fresh placement, not a change between its own states, queues a neighbour update
        // on itself. That update runs the support check in method_9612 immediately.
        if (!state.method_27852(oldState.method_26204())) {
            class_2350 direction = (class_2350)state.method_11654(field_11177);
            class_2338 blockPos = pos.method_10093(direction.method_10153());
            world.method_8492(pos, world.method_8320(blockPos).method_26204(), pos);
        }
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        if (!this.canPlaceAt(state, world, pos)) {
            // Losing support breaks the fan with drops instead of leaving it floating.
            world.method_22352(pos, true);
        }
    }

    public class_3610 method_9545(class_2680 state) {
        return (Boolean)state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * Empty on purpose: scheduled ticks do nothing to this block.
     */
    public void scheduledTick(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Air is excluded as well as null, so no empty-block stack is dropped.
        if (!world.field_9236 && originalBlock != null && originalBlock != class_2246.field_10124) {
            class_2248.method_9577(world, pos, new class_1799(originalBlock));
            class_2248.method_9577(world, pos, new class_1799(class_1802.field_20414));
        }
        super.method_9576(world, pos, state, player);
    }
}
