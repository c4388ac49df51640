package net.fenvavia.mod;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * Custom block class for waxed coral blocks that drops the original coral block when broken
 */
public class WaxedCoralBlock extends class_2248 {
    /**
     * The block this one was waxed from. Hardness, blast resistance and the break drop all come
     * from it.
     */
    private final class_2248 originalBlock;
    
    public WaxedCoralBlock(class_4970.class_2251 settings, class_2248 originalBlock) {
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
     * Override break to drop both original coral block and honeycomb
     */
    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Only drop on server side
        if (!world.field_9236 && !player.method_31549().field_7477 && originalBlock != null && originalBlock != class_2246.field_10124) {
            // Drop the original coral block
            method_9577(world, pos, new class_1799(originalBlock));
            // Also drop a honeycomb
            method_9577(world, pos, new class_1799(class_1802.field_20414));
        }
        // The extra coral and honeycomb drops happen only on the non-client side and only with a
        // usable original. The superclass call runs in every case.
        super.method_9576(world, pos, state, player);
    }
}
