/*
 * Each client tick this draws a particle outline around the box between the player's stored
 * selection start and the block they are targeting, and shows a text line with the box's size. It
 * first registers WaxCanWaxWoodOutlineRenderer and WaxCanWaxWoodKeyBindings. Both per-tick steps
 * read the same per-player state, the selection start and the ToolMode, from the WaxCanWaxWood
 * getters keyed by method_5667. They also read the static fields of WaxCanWaxWoodConfig, so edits
 * there show up on the next tick. Only the particle step checks held items and the Iris setting.
 */
package net.fenvavia.mod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1743;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import org.joml.Vector3f;

/**
 * Client-side initialization for WaxCan WaxWood.
 * Registers outline rendering and key bindings.
 */
public class WaxCanWaxWoodClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        WaxCanWaxWoodOutlineRenderer.register();
        WaxCanWaxWoodKeyBindings.register();
        // Client particle overlay loop for visual feedback
        ClientTickEvents.END_CLIENT_TICK.register(this::tickClient);
    }

    /**
     * Runs after every client tick, including ticks where field_1724 or field_1687 is null, so
     * each step guards itself. The particle step runs before the HUD step, but neither depends on
     * the other.
     */
    private void tickClient(class_310 client) {
        renderSelectionOverlayAsParticles(client);
        tickHudText(client);
    }

    private void renderSelectionOverlayAsParticles(class_310 client) {
        // Both fields are dereferenced below, so without this guard a tick with nothing loaded
        // would throw.
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        if (!client.field_1724.method_5715()) {
            return;
        }
        if (!WaxCanWaxWoodConfig.renderSelectionOutline) {
            return;
        }
        // The outline is skipped when the "iris" mod is present, unless allowOutlineWhenIrisLoaded
        // is true (the default).
        if (!WaxCanWaxWoodConfig.allowOutlineWhenIrisLoaded && FabricLoader.getInstance().isModLoaded("iris")) {
            return;
        }

        // Both held stacks, from method_6047 and method_6079, are tested, so either one matching
        // is enough.
        boolean holdingHoneycomb = client.field_1724.method_6047().method_31574(class_1802.field_20414)
                || client.field_1724.method_6079().method_31574(class_1802.field_20414);
        boolean holdingAxe = client.field_1724.method_6047().method_7909() instanceof class_1743
                || client.field_1724.method_6079().method_7909() instanceof class_1743;
        if (!holdingHoneycomb && !holdingAxe) {
            return;
        }

        class_2338 start = WaxCanWaxWood.getClientSelectionStart(client.field_1724.method_5667());
        if (start == null) {
            return;
        }

        if (!(client.field_1765 instanceof class_3965 hitResult)) {
            return;
        }

        WaxCanWaxWood.ToolMode mode = WaxCanWaxWood.getClientSelectionMode(client.field_1724.method_5667());
        if (mode == null) {
            return;
        }
        class_2338 end = hitResult.method_17777();

        // Config channels are 0–255 and are scaled to 0–1. For example, the default unwax colour
        // 255/50/50 becomes 1.0/0.196/0.196.
        float r;
        float g;
        float b;
        if (mode == WaxCanWaxWood.ToolMode.WAX) {
            r = WaxCanWaxWoodConfig.waxOutlineRed / 255.0F;
            g = WaxCanWaxWoodConfig.waxOutlineGreen / 255.0F;
            b = WaxCanWaxWoodConfig.waxOutlineBlue / 255.0F;
        } else {
            r = WaxCanWaxWoodConfig.unwaxOutlineRed / 255.0F;
            g = WaxCanWaxWoodConfig.unwaxOutlineGreen / 255.0F;
            b = WaxCanWaxWoodConfig.unwaxOutlineBlue / 255.0F;
        }
        // Sorting the two corners means the loops below always count upward, whichever corner was
        // picked first.
        int minX = Math.min(start.method_10263(), end.method_10263());
        int minY = Math.min(start.method_10264(), end.method_10264());
        int minZ = Math.min(start.method_10260(), end.method_10260());
        int maxX = Math.max(start.method_10263(), end.method_10263());
        int maxY = Math.max(start.method_10264(), end.method_10264());
        int maxZ = Math.max(start.method_10260(), end.method_10260());

        // Border-based particle outline for clearer frame visualization.
        int layers = Math.max(1, WaxCanWaxWoodConfig.outlineLayers);
        // outlineLayers is at least 1, so step is 3 for one layer, 2 for two, and 1 for three or
        // more. The default of 5 gives step 1.
        int step = Math.max(1, 4 - Math.min(3, layers));
        // The coordinate moves by step but is clamped to maxX, so the far edge is always visited,
        // and x+1 then ends the loop. For example, minX=0, maxX=4, step=3 visits 0, 3, 4.
        for (int x = minX; x <= maxX; x = x < maxX ? Math.min(x + step, maxX) : x + 1) {
            for (int y = minY; y <= maxY; y = y < maxY ? Math.min(y + step, maxY) : y + 1) {
                for (int z = minZ; z <= maxZ; z = z < maxZ ? Math.min(z + step, maxZ) : z + 1) {
                    // Only cells on one of the six faces get particles. Interior cells are
                    // skipped, so the cost grows with surface area rather than volume.
                    boolean onBorder = x == minX || x == maxX || y == minY || y == maxY || z == minZ || z == maxZ;
                    if (!onBorder) {
                        continue;
                    }
                    for (int layer = 0; layer < layers; layer++) {
                        // Layer k jitters by baseExpand + k·layerStep. With the defaults, layer 0
                        // uses 0.03 and layer 4 uses 0.11.
                        double spread = WaxCanWaxWoodConfig.outlineBaseExpand
                                + (layer * WaxCanWaxWoodConfig.outlineLayerStep);
                        // Each particle sits at the block centre, offset on each axis by (random
                        // sample − 0.5) × spread.
                        double px = x + 0.5 + (client.field_1687.field_9229.method_43058() - 0.5) * spread;
                        double py = y + 0.5 + (client.field_1687.field_9229.method_43058() - 0.5) * spread;
                        double pz = z + 0.5 + (client.field_1687.field_9229.method_43058() - 0.5) * spread;
                        // One particle is spawned per border cell per layer. The last three
                        // arguments are the colour channels scaled by 0.01.
                        client.field_1687.method_8406(
                                new class_2390(
                                        new Vector3f(r, g, b),
                                        1.0F
                                ),
                                px,
                                py,
                                pz,
                                r * 0.01,
                                g * 0.01,
                                b * 0.01
                        );
                    }
                }
            }
        }
    }

    /**
     * This step ignores held items, but still needs the config flag, a targeted block, a stored
     * start and mode, and a true method_5715.
     */
    private void tickHudText(class_310 client) {
        if (!WaxCanWaxWoodConfig.showSelectionHudText) {
            return;
        }
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        if (!(client.field_1765 instanceof class_3965 hitResult)) {
            return;
        }

        class_2338 start = WaxCanWaxWood.getClientSelectionStart(client.field_1724.method_5667());
        WaxCanWaxWood.ToolMode mode = WaxCanWaxWood.getClientSelectionMode(client.field_1724.method_5667());
        if (start == null || mode == null || !client.field_1724.method_5715()) {
            return;
        }

        class_2338 end = hitResult.method_17777();
        // Sizes are inclusive of both ends. For example, start (0,64,0) and end (2,64,-1) give
        // 3x1x2 = 6 blocks.
        int sizeX = Math.abs(start.method_10263() - end.method_10263()) + 1;
        int sizeY = Math.abs(start.method_10264() - end.method_10264()) + 1;
        int sizeZ = Math.abs(start.method_10260() - end.method_10260()) + 1;
        int total = sizeX * sizeY * sizeZ;

        String action = (mode == WaxCanWaxWood.ToolMode.WAX) ? "Wax" : "Unwax";
        // The message is rebuilt and sent on every tick while the conditions hold, so it follows
        // the targeted block.
        client.field_1724.method_7353(class_2561.method_43470(action + " area: " + sizeX + "x" + sizeY + "x" + sizeZ + " = " + total + " blocks"), true);
    }
}
