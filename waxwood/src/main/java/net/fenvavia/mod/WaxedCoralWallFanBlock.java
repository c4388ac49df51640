package net.fenvavia.mod;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class WaxedCoralWallFanBlock extends class_2383 {
    private final class_2248 originalBlock;
    /**
     * Reuses the shared property class_2741.field_12493. It must be registered in method_9515
     * together with field_11177, because setting a property missing from the state definition
     * throws.
     */
    public static final class_2746 ATTACHED = class_2741.field_12493;
    
    public WaxedCoralWallFanBlock(class_4970.class_2251 settings, class_2248 originalBlock) {
        super(settings);
        this.originalBlock = originalBlock;
        // Default state: facing field_11043 with ATTACHED false. Placement overrides both values.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(field_11177, class_2350.field_11043)
            .method_11657(ATTACHED, false));
    }
    
    public class_2248 getOriginalBlock() {
        return this.originalBlock;
    }
    
    @Override
    public float method_36555() {
        return originalBlock.method_36555();
    }
    
    @Override
    public float method_9520() {
        return originalBlock.method_9520();
    }
    
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, ATTACHED);
    }
    
    /**
     * Coordinates run 0 to 16 across one block. Facing field_11043 or field_11035 gives a 4-unit
     * slab spanning z 6 to 10. Facing field_11034 or field_11039 gives the same slab spanning x 6
     * to 10. Any other facing falls to class_259.method_1077().
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(field_11177);
        switch (direction) {
            case field_11043:
            case field_11035:
                return class_2248.method_9541(0.0, 0.0, 6.0, 16.0, 16.0, 10.0);
            case field_11034:
            case field_11039:
                return class_2248.method_9541(6.0, 0.0, 0.0, 10.0, 16.0, 16.0);
            default:
                return class_259.method_1077();
        }
    }
    
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 direction = state.method_11654(field_11177);
        // The support is the neighbour opposite the facing, tested on the facing face itself. For
        // example, with facing field_11043, the block one step toward the opposite side is checked
        // on its field_11043 face.
        class_2338 blockPos = pos.method_10093(direction.method_10153());
        return world.method_8320(blockPos).method_26206(world, blockPos, direction);
    }
    
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8038();
        // Only wall faces are valid; floors and ceilings give no state
        return direction.method_10166() == class_2350.class_2351.field_11052 ? null : 
            this.method_9564().method_11657(field_11177, direction).method_11657(ATTACHED, true);
    }
    
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Runs only when the block type at pos changed, not when only the state's properties
        // changed.
        if (!state.method_27852(oldState.method_26204())) {
            class_2350 direction = state.method_11654(field_11177);
            class_2338 blockPos = pos.method_10093(direction.method_10153());
            // Calls method_8492 with pos as both the target and the source, naming the block found
            // behind the fan.
            world.method_8492(pos, world.method_8320(blockPos).method_26204(), pos);
        }
    }
    
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        // Break (with drops) once the supporting block is gone
        if (!method_9558(state, world, pos)) {
            world.method_22352(pos, true);
        }
    }
    
    /**
     * Empty body: a scheduled tick changes nothing.
     */
    public void scheduledTick(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }
    
    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Give back the unwaxed block and the honeycomb
        if (!world.field_9236 && originalBlock != null && originalBlock != class_2246.field_10124) {
            class_2248.method_9577(world, pos, new class_1799(originalBlock));
            class_2248.method_9577(world, pos, new class_1799(class_1802.field_20414));
        }
        super.method_9576(world, pos, state, player);
    }
}
