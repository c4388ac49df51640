package net.fenvavia.mod;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Custom block class for waxed coral fans that drops the original coral fan when broken
 */
public class WaxedCoralFanBlock extends class_2383 {
    /**
     * The fan this one was waxed from. Hardness and blast resistance are taken from it, and
     * breaking drops it plus a honeycomb.
     */
    private final class_2248 originalBlock;
    
    public WaxedCoralFanBlock(class_4970.class_2251 settings, class_2248 originalBlock) {
        super(settings);
        this.originalBlock = originalBlock;
    }
    
    public class_2248 getOriginalBlock() {
        return originalBlock;
    }
    
    @Override
    public float method_36555() {
        return originalBlock.method_36555();
    }
    
    @Override
    public float method_9520() {
        return originalBlock.method_9520();
    }
    
    /**
     * Checks for a solid top face on the block below
     */
    public boolean canPlaceAt(class_2680 state, class_1937 world, class_2338 pos) {
        // Only the upward face of the block directly below counts as support, so a wall beside the
        // fan does not. When this returns false, the neighbour handler destroys the fan and drops
        // it.
        return world.method_8320(pos.method_10074()).method_26206(world, pos.method_10074(), class_2350.field_11036);
    }
    
    /**
     * Override neighborUpdate to break fans when support is removed
     */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        // Check if support is still present
        if (!canPlaceAt(state, world, pos)) {
            // Break the fan if support is removed
            world.method_22352(pos, true);
        }
    }
    
    /**
     * Tick handler that does nothing
     */
    public void scheduledTick(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }
    
    /**
     * Override break to drop both original coral fan and honeycomb
     */
    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Only drop on server side
        if (!world.field_9236 && originalBlock != null && originalBlock != class_2246.field_10124) {
            // Drop the original coral fan
            method_9577(world, pos, new class_1799(originalBlock));
            // Also drop a honeycomb
            method_9577(world, pos, new class_1799(class_1802.field_20414));
        }
        // The extra drops are guarded the same way as in WaxedCoralBlock. The superclass call
        // always runs.
        super.method_9576(world, pos, state, player);
    }
}
