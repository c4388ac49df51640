package net.fenvavia.mod;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class WaxedCoralPlantBlock extends class_2248 {
    /**
     * The block this one stands for. The constructor does not check it, but both delegating
     * getters dereference it, so it must not be null.
     */
    private final class_2248 originalBlock;
    
    public WaxedCoralPlantBlock(class_4970.class_2251 settings, class_2248 originalBlock) {
        super(settings);
        this.originalBlock = originalBlock;
    }
    
    public class_2248 getOriginalBlock() {
        return this.originalBlock;
    }
    
    @Override
    public float method_36555() {
        // Delegating keeps this value equal to the original block's, so waxing leaves it
        // unchanged.
        return originalBlock.method_36555();
    }
    
    @Override
    public float method_9520() {
        return originalBlock.method_9520();
    }
    
    public boolean canPlaceAt(class_2680 state, class_1937 world, class_2338 pos) {
        // Only the neighbour below is tested, on the face passed as class_2350.field_11036; the
        // state argument plays no part.
        class_2338 blockPos = pos.method_10074();
        return world.method_8320(blockPos).method_26206(world, blockPos, class_2350.field_11036);
    }
    
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        // Break (with drops) once the block below no longer supports the plant
        if (!canPlaceAt(state, world, pos)) {
            world.method_22352(pos, true);
        }
    }
    
    /**
     * Empty body: a scheduled tick changes nothing for this block.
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
        // The inherited removal runs whether or not the drops were made.
        super.method_9576(world, pos, state, player);
    }
}
