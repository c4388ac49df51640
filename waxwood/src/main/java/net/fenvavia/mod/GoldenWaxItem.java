package net.fenvavia.mod;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Item that waxes the clicked block in place and is never used up. It only acts if a "waxed_"
 * counterpart of that block is registered.
 */
public class GoldenWaxItem extends class_1792 {

    public GoldenWaxItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 clickedPos = context.method_8037();
        class_1657 player = context.method_8036();

        // Without a player there is no one to send the message to, so the use is passed on.
        if (player == null) {
            return class_1269.field_5811;
        }

        // Get the block that was right-clicked
        class_2680 originalState = world.method_8320(clickedPos);
        class_2248 originalBlock = originalState.method_26204();

        // Find the corresponding waxed block
        class_2248 waxedBlock = findWaxedBlock(originalBlock);

        if (waxedBlock == null) {
            return class_1269.field_5811;
        }

        // Try to get the waxed state, preserving properties
        class_2680 waxedState = waxedBlock.method_34725(originalState);

        // Skips the sound and message when the swap would not change the state.
        if (waxedState != null && waxedState != originalState) {
            // Replace the block with its waxed version
            world.method_8652(clickedPos, waxedState, 11); // 11 = notify neighbors + notify listeners + redraw on main thread

            // Play wax sound and particle effects
            world.method_8396(player, clickedPos, class_3417.field_29543, class_3419.field_15245, 1.0f, 1.0f);
            world.method_20290(3003, clickedPos, 0); // Wax particles

            // Runs only on the logical server, so the action-bar message is sent once rather than
            // again from the client.
            if (!world.field_9236) {
                // Send message to player (server-side only)
                player.method_7353(class_2561.method_43470("§6§lGolden Wax §r§7- Block waxed! (Infinite uses remaining)"), true);
            }

            return class_1269.field_5812; // Success - does NOT consume the item
        }

        return class_1269.field_5811;
    }

    /**
     * Only the path of the original id is kept; its namespace is dropped. For example,
     * minecraft:oak_planks tries waxwood:waxed_oak_planks, then minecraft:waxed_oak_planks. A mod
     * variant wins over a vanilla one. Returns null when neither exists.
     */
    private class_2248 findWaxedBlock(class_2248 originalBlock) {
        class_2960 id = class_7923.field_41175.method_10221(originalBlock);
        String waxedPath = "waxed_" + id.method_12832();

        // Try the waxwood namespace first
        class_2960 waxedId = new class_2960("waxwood", waxedPath);
        class_2248 waxedBlock = class_7923.field_41175.method_10223(waxedId);

        // An unregistered id can come back as air instead of null, so both checks are needed.
        if (waxedBlock != null && waxedBlock != class_2246.field_10124) {
            return waxedBlock;
        }

        // Try the minecraft namespace as fallback
        class_2960 vanillaWaxedId = new class_2960("minecraft", waxedPath);
        class_2248 vanillaWaxedBlock = class_7923.field_41175.method_10223(vanillaWaxedId);

        if (vanillaWaxedBlock != null && vanillaWaxedBlock != class_2246.field_10124) {
            return vanillaWaxedBlock;
        }

        return null;
    }

    // Make the item glow
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
