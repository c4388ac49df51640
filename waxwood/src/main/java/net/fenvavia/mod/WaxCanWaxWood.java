/*
 * Adds waxed copies of wood and coral blocks and lets a player wax or unwax blocks by
 * right-clicking, either one block at a time or over a two-corner box, with one level of undo. The
 * static block fills two name maps. onInitialize turns those maps into new registrations and
 * two-way block lookup maps, then registers a use-block callback. The callback sends each click to
 * tryUndo, to the corner-selection handlers, or straight to tryWaxBlock/tryUnwaxBlock. Those
 * resolve their targets through resolveWaxedBlock/resolveOriginalBlock, which are filtered by the
 * config's block lists. Per-player state is kept in static maps keyed by UUID: a pending corner on
 * the server, a marker corner on the client, and the last undo batch, which only area actions
 * fill.
 */
package net.fenvavia.mod;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All state is static and shared by the server and client branches of the one callback, so each
 * per-player map is keyed by the player's UUID.
 */
public class WaxCanWaxWood implements ModInitializer {
    /**
     * Namespace for every id built by id(), including the golden wax item and each waxed block and
     * its item.
     */
    public static final String MOD_ID = "waxwood";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Waxwood waxed block name -> original vanilla block name
    private static final Map<String, String> WAXED_TO_ORIGINAL = new LinkedHashMap<>();

    // Vanilla waxed id -> vanilla unwaxed id
    private static final Map<String, String> VANILLA_WAXED_TO_ORIGINAL = new LinkedHashMap<>();

    // Runtime lookup maps.
    private static final Map<class_2248, class_2248> ORIGINAL_TO_WAXED = new HashMap<>();
    /**
     * Inverse of ORIGINAL_TO_WAXED, filled by the same two register methods.
     * registerVanillaWaxedMappings runs second, so if a block appeared in both sources, its
     * vanilla pair would overwrite the earlier entry.
     */
    private static final Map<class_2248, class_2248> WAXED_TO_ORIGINAL_BLOCK = new HashMap<>();

    // Players temporarily select two corners by sneaking + right click.
    private static final Map<UUID, SelectionState> AREA_SELECTION = new HashMap<>();
    // Client-side visual marker for area selection.
    private static final Map<UUID, SelectionState> CLIENT_AREA_SELECTION = new HashMap<>();
    // Last area action snapshot used by sneak + empty-hand undo.
    private static final Map<UUID, UndoBatch> LAST_UNDO = new HashMap<>();

    /**
     * Stays null until onInitialize registers the item and stores the registered result here.
     */
    public static class_1792 GOLDEN_WAX;

    // All custom block names that will be created by this mod.
    public static final String[] WAXED_BLOCK_NAMES = {
        "waxed_oak_planks",
        "waxed_spruce_planks",
        "waxed_birch_planks",
        "waxed_jungle_planks",
        "waxed_acacia_planks",
        "waxed_dark_oak_planks",
        "waxed_mangrove_planks",
        "waxed_cherry_planks",
        "waxed_bamboo_planks",
        "waxed_bamboo_mosaic",
        "waxed_crimson_planks",

        "waxed_oak_log",
        "waxed_spruce_log",
        "waxed_birch_log",
        "waxed_jungle_log",
        "waxed_acacia_log",
        "waxed_dark_oak_log",
        "waxed_mangrove_log",
        "waxed_cherry_log",

        "waxed_stripped_oak_log",
        "waxed_stripped_spruce_log",
        "waxed_stripped_birch_log",
        "waxed_stripped_jungle_log",
        "waxed_stripped_acacia_log",
        "waxed_stripped_dark_oak_log",
        "waxed_stripped_mangrove_log",
        "waxed_stripped_cherry_log",

        "waxed_oak_wood",
        "waxed_spruce_wood",
        "waxed_birch_wood",
        "waxed_jungle_wood",
        "waxed_acacia_wood",
        "waxed_dark_oak_wood",
        "waxed_mangrove_wood",
        "waxed_cherry_wood",

        "waxed_stripped_oak_wood",
        "waxed_stripped_spruce_wood",
        "waxed_stripped_birch_wood",
        "waxed_stripped_jungle_wood",
        "waxed_stripped_acacia_wood",
        "waxed_stripped_dark_oak_wood",
        "waxed_stripped_mangrove_wood",
        "waxed_stripped_cherry_wood",

        "waxed_bamboo_block",
        "waxed_stripped_bamboo_block",
        "waxed_crimson_stem",
        "waxed_stripped_crimson_stem",
        "waxed_crimson_hyphae",
        "waxed_stripped_crimson_hyphae",

        "waxed_tube_coral_block",
        "waxed_tube_coral",
        "waxed_tube_coral_wall_fan",
        "waxed_tube_coral_fan",
        "waxed_brain_coral_block",
        "waxed_brain_coral",
        "waxed_brain_coral_wall_fan",
        "waxed_brain_coral_fan",
        "waxed_bubble_coral_block",
        "waxed_bubble_coral",
        "waxed_bubble_coral_wall_fan",
        "waxed_bubble_coral_fan",
        "waxed_fire_coral_block",
        "waxed_fire_coral",
        "waxed_fire_coral_wall_fan",
        "waxed_fire_coral_fan",
        "waxed_horn_coral_block",
        "waxed_horn_coral",
        "waxed_horn_coral_wall_fan",
        "waxed_horn_coral_fan"
    };

    static {
        // Planks / logs / wood / bamboo / crimson.
        mapWaxed("oak_planks");
        // Each call stores "waxed_<name>" -> "<name>". WAXED_TO_ORIGINAL is a LinkedHashMap, so
        // registerWaxedBlocks registers entries in exactly the order written here.
        mapWaxed("spruce_planks");
        mapWaxed("birch_planks");
        mapWaxed("jungle_planks");
        mapWaxed("acacia_planks");
        mapWaxed("dark_oak_planks");
        mapWaxed("mangrove_planks");
        mapWaxed("cherry_planks");
        mapWaxed("bamboo_planks");
        mapWaxed("bamboo_mosaic");
        mapWaxed("crimson_planks");

        mapWaxed("oak_log");
        mapWaxed("spruce_log");
        mapWaxed("birch_log");
        mapWaxed("jungle_log");
        mapWaxed("acacia_log");
        mapWaxed("dark_oak_log");
        mapWaxed("mangrove_log");
        mapWaxed("cherry_log");

        mapWaxed("stripped_oak_log");
        mapWaxed("stripped_spruce_log");
        mapWaxed("stripped_birch_log");
        mapWaxed("stripped_jungle_log");
        mapWaxed("stripped_acacia_log");
        mapWaxed("stripped_dark_oak_log");
        mapWaxed("stripped_mangrove_log");
        mapWaxed("stripped_cherry_log");

        mapWaxed("oak_wood");
        mapWaxed("spruce_wood");
        mapWaxed("birch_wood");
        mapWaxed("jungle_wood");
        mapWaxed("acacia_wood");
        mapWaxed("dark_oak_wood");
        mapWaxed("mangrove_wood");
        mapWaxed("cherry_wood");

        mapWaxed("stripped_oak_wood");
        mapWaxed("stripped_spruce_wood");
        mapWaxed("stripped_birch_wood");
        mapWaxed("stripped_jungle_wood");
        mapWaxed("stripped_acacia_wood");
        mapWaxed("stripped_dark_oak_wood");
        mapWaxed("stripped_mangrove_wood");
        mapWaxed("stripped_cherry_wood");

        mapWaxed("bamboo_block");
        mapWaxed("stripped_bamboo_block");
        mapWaxed("crimson_stem");
        mapWaxed("stripped_crimson_stem");
        mapWaxed("crimson_hyphae");
        mapWaxed("stripped_crimson_hyphae");

        // Live corals. Each wall fan comes before its fan, whose constructor looks it up.
        mapWaxed("tube_coral_block");
        mapWaxed("tube_coral");
        mapWaxed("tube_coral_wall_fan");
        mapWaxed("tube_coral_fan");

        mapWaxed("brain_coral_block");
        mapWaxed("brain_coral");
        mapWaxed("brain_coral_wall_fan");
        mapWaxed("brain_coral_fan");

        mapWaxed("bubble_coral_block");
        mapWaxed("bubble_coral");
        mapWaxed("bubble_coral_wall_fan");
        mapWaxed("bubble_coral_fan");

        mapWaxed("fire_coral_block");
        mapWaxed("fire_coral");
        mapWaxed("fire_coral_wall_fan");
        mapWaxed("fire_coral_fan");

        mapWaxed("horn_coral_block");
        mapWaxed("horn_coral");
        mapWaxed("horn_coral_wall_fan");
        mapWaxed("horn_coral_fan");

        // Vanilla waxable copper variants.
        mapVanillaWaxedPair("waxed_copper_block", "copper_block");
        // These pairs name ids that already exist on both sides, so nothing new is registered for
        // them; they only feed the two runtime lookup maps.
        mapVanillaWaxedPair("waxed_exposed_copper", "exposed_copper");
        mapVanillaWaxedPair("waxed_weathered_copper", "weathered_copper");
        mapVanillaWaxedPair("waxed_oxidized_copper", "oxidized_copper");

        mapVanillaWaxedPair("waxed_cut_copper", "cut_copper");
        mapVanillaWaxedPair("waxed_exposed_cut_copper", "exposed_cut_copper");
        mapVanillaWaxedPair("waxed_weathered_cut_copper", "weathered_cut_copper");
        mapVanillaWaxedPair("waxed_oxidized_cut_copper", "oxidized_cut_copper");

        mapVanillaWaxedPair("waxed_cut_copper_stairs", "cut_copper_stairs");
        mapVanillaWaxedPair("waxed_exposed_cut_copper_stairs", "exposed_cut_copper_stairs");
        mapVanillaWaxedPair("waxed_weathered_cut_copper_stairs", "weathered_cut_copper_stairs");
        mapVanillaWaxedPair("waxed_oxidized_cut_copper_stairs", "oxidized_cut_copper_stairs");

        mapVanillaWaxedPair("waxed_cut_copper_slab", "cut_copper_slab");
        mapVanillaWaxedPair("waxed_exposed_cut_copper_slab", "exposed_cut_copper_slab");
        mapVanillaWaxedPair("waxed_weathered_cut_copper_slab", "weathered_cut_copper_slab");
        mapVanillaWaxedPair("waxed_oxidized_cut_copper_slab", "oxidized_cut_copper_slab");

        mapVanillaWaxedPair("waxed_chiseled_copper", "chiseled_copper");
        mapVanillaWaxedPair("waxed_exposed_chiseled_copper", "exposed_chiseled_copper");
        mapVanillaWaxedPair("waxed_weathered_chiseled_copper", "weathered_chiseled_copper");
        mapVanillaWaxedPair("waxed_oxidized_chiseled_copper", "oxidized_chiseled_copper");

        mapVanillaWaxedPair("waxed_copper_door", "copper_door");
        mapVanillaWaxedPair("waxed_exposed_copper_door", "exposed_copper_door");
        mapVanillaWaxedPair("waxed_weathered_copper_door", "weathered_copper_door");
        mapVanillaWaxedPair("waxed_oxidized_copper_door", "oxidized_copper_door");

        mapVanillaWaxedPair("waxed_copper_trapdoor", "copper_trapdoor");
        mapVanillaWaxedPair("waxed_exposed_copper_trapdoor", "exposed_copper_trapdoor");
        mapVanillaWaxedPair("waxed_weathered_copper_trapdoor", "weathered_copper_trapdoor");
        mapVanillaWaxedPair("waxed_oxidized_copper_trapdoor", "oxidized_copper_trapdoor");

        mapVanillaWaxedPair("waxed_copper_grate", "copper_grate");
        mapVanillaWaxedPair("waxed_exposed_copper_grate", "exposed_copper_grate");
        mapVanillaWaxedPair("waxed_weathered_copper_grate", "weathered_copper_grate");
        mapVanillaWaxedPair("waxed_oxidized_copper_grate", "oxidized_copper_grate");

        mapVanillaWaxedPair("waxed_copper_bulb", "copper_bulb");
        mapVanillaWaxedPair("waxed_exposed_copper_bulb", "exposed_copper_bulb");
        mapVanillaWaxedPair("waxed_weathered_copper_bulb", "weathered_copper_bulb");
        mapVanillaWaxedPair("waxed_oxidized_copper_bulb", "oxidized_copper_bulb");
    }

    /**
     * Example: id("golden_wax") gives namespace "waxwood" with path "golden_wax".
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    /**
     * Example: "oak_log" is stored under the key "waxed_oak_log". The same key, passed through
     * id(), becomes the registered name of the new block.
     */
    private static void mapWaxed(String baseName) {
        WAXED_TO_ORIGINAL.put("waxed_" + baseName, baseName);
    }

    private static void mapVanillaWaxedPair(String waxedName, String originalName) {
        // Resolved into block lookups in both directions at startup.
        VANILLA_WAXED_TO_ORIGINAL.put(waxedName, originalName);
    }

    /**
     * Config is loaded first, because the callback reads its values on every click. Wood and coral
     * registration runs before the vanilla pairs, and both write into the same two lookup maps.
     */
    @Override
    public void onInitialize() {
        WaxCanWaxWoodConfig.load(FabricLoader.getInstance().getConfigDir());
        WaxCanWaxWoodCreativeTab.register();

        LOGGER.info("Starting WaxCanWaxWood mod with multi-wood waxing...");
        registerWaxedBlocks();
        registerVanillaWaxedMappings();
        GOLDEN_WAX = class_2378.method_10230(class_7923.field_41178, id("golden_wax"), new GoldenWaxItem(new class_1792.class_1793()));

        // Branches are tried in a fixed order: an empty main hand while method_5715 holds means
        // undo; otherwise the held stack must give a tool mode; then method_5715 chooses the area
        // path over the single-block path.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (player == null) {
                return class_1269.field_5811;
            }

            class_2338 clickedPos = hitResult.method_17777();
            class_1799 stack = player.method_5998(hand);

            // Checked before getToolMode, so an empty hand never reaches the tool logic. The
            // client side answers field_5812 without touching the undo map, which only the server
            // branch uses.
            if (hand == class_1268.field_5808 && player.method_5715() && stack.method_7960()) {
                if (world.field_9236) {
                    return class_1269.field_5812;
                }

                return tryUndo(player, world);
            }

            ToolMode mode = getToolMode(stack);
            if (mode == null) {
                return class_1269.field_5811;
            }

            // On the client this only moves the visual marker. The server branch does the real
            // selection and block changes.
            if (player.method_5715()) {
                if (world.field_9236) {
                    handleClientSelection(player, clickedPos, mode);
                    return class_1269.field_5812;
                }

                return handleAreaAction(player, world, stack, hand, clickedPos, mode);
            }

            // A single click with no sneak changes blocks only on the server. The client returns
            // field_5812 without changing anything.
            if (world.field_9236) {
                return class_1269.field_5812;
            }

            boolean changed = switch (mode) {
                // Single clicks play the per-block sound and pass null for the undo map, so they
                // are not undoable and leave the stored LAST_UNDO batch untouched.
                case WAX -> tryWaxBlock(player, world, stack, clickedPos, true, true, WaxCanWaxWoodConfig.honeycombCostPerBlock, null);
                case UNWAX -> tryUnwaxBlock(player, world, stack, hand, clickedPos, true, true, WaxCanWaxWoodConfig.axeDamagePerBlock, null);
            };

            return changed ? class_1269.field_5812 : class_1269.field_5811;
        });
    }

    /**
     * For each name pair, looks up the vanilla original, builds a block of the matching class, and
     * registers both the block and a class_1747 item under the same waxwood id. Finally it links
     * the two blocks in the lookup maps.
     */
    private static void registerWaxedBlocks() {
        for (Map.Entry<String, String> entry : WAXED_TO_ORIGINAL.entrySet()) {
            String waxedName = entry.getKey();
            String originalName = entry.getValue();

            class_2960 originalId = new class_2960("minecraft", originalName);
            class_2248 originalBlock = class_7923.field_41175.method_10223(originalId);

            // Both a null result and field_10124 count as "not found". The entry is skipped with a
            // warning, so a missing original never gets a waxed twin or any lookup entries.
            if (originalBlock == null || originalBlock == class_2246.field_10124) {
                LOGGER.warn("Skipping {}, original block {} was not found", waxedName, originalId);
                continue;
            }

            class_2248 waxedBlock = createWaxedBlockFor(originalBlock);
            class_2960 waxedId = id(waxedName);

            class_2378.method_10230(class_7923.field_41175, waxedId, waxedBlock);
            class_2378.method_10230(class_7923.field_41178, waxedId, new class_1747(waxedBlock, new class_1792.class_1793()));

            ORIGINAL_TO_WAXED.put(originalBlock, waxedBlock);
            WAXED_TO_ORIGINAL_BLOCK.put(waxedBlock, originalBlock);
        }

        // The logged count is the size of ORIGINAL_TO_WAXED at this point, which is before the
        // vanilla copper pairs are added.
        LOGGER.info("Registered {} waxed wood variants", ORIGINAL_TO_WAXED.size());
    }

    /**
     * Resolves each vanilla id pair into blocks and links them in both lookup maps. Unlike
     * registerWaxedBlocks, it registers nothing new and skips missing pairs silently.
     */
    private static void registerVanillaWaxedMappings() {
        for (Map.Entry<String, String> entry : VANILLA_WAXED_TO_ORIGINAL.entrySet()) {
            class_2960 waxedId = new class_2960("minecraft", entry.getKey());
            class_2960 originalId = new class_2960("minecraft", entry.getValue());

            class_2248 waxedBlock = class_7923.field_41175.method_10223(waxedId);
            class_2248 originalBlock = class_7923.field_41175.method_10223(originalId);

            // If either side is missing, the whole pair is dropped, so the two maps always gain
            // entries together.
            if (waxedBlock == null || originalBlock == null || waxedBlock == class_2246.field_10124 || originalBlock == class_2246.field_10124) {
                continue;
            }

            // Map original->waxed and waxed->original both directions.
            ORIGINAL_TO_WAXED.put(originalBlock, waxedBlock);
            WAXED_TO_ORIGINAL_BLOCK.put(waxedBlock, originalBlock);
        }
    }

    /**
     * Copies the original's settings through method_9630, then picks the class from the registry
     * path suffix. The coral suffixes do not overlap ("tube_coral_block" does not end with
     * "_coral"), so at most one coral branch matches.
     */
    private static class_2248 createWaxedBlockFor(class_2248 original) {
        class_4970.class_2251 settings = class_4970.class_2251.method_9630(original);
        String path = class_7923.field_41175.method_10221(original).method_12832();
        if (path.endsWith("_coral_block")) {
            return new WaxedCoralBlock(settings, original);
        }
        if (path.endsWith("_coral_wall_fan")) {
            return new WaxedCoralWallFanBlock(settings, original);
        }
        if (path.endsWith("_coral_fan")) {
            return new WaxedCoralFanBlock(settings, original);
        }
        if (path.endsWith("_coral")) {
            return new WaxedCoralPlantBlock(settings, original);
        }

        // Preserve rotation for logs/pillars by using a pillar-style waxed variant.
        if (original.method_9564().method_28498(class_2741.field_12496)) {
            return new WaxedPillarBlock(settings, original);
        }

        return new WaxedPlanksBlock(settings, original);
    }

    /**
     * The first sneak click stores a corner. A click with the other tool restarts the selection
     * instead of mixing modes. A second click with the same tool runs the action over the box.
     * A start corner left in another world counts as none.
     */
    private static class_1269 handleAreaAction(class_1657 player, class_1937 world, class_1799 stack, class_1268 hand, class_2338 clickedPos, ToolMode mode) {
        UUID uuid = player.method_5667();
        SelectionState first = AREA_SELECTION.get(uuid);

        // Worlds are compared by reference. A stored corner from another world is replaced rather
        // than used.
        if (first == null || first.world != world) {
            AREA_SELECTION.put(uuid, new SelectionState(clickedPos.method_10062(), mode, world));
            showSelectionHintParticles(world, clickedPos);
            player.method_7353(class_2561.method_43470((mode == ToolMode.WAX ? "Wax" : "Unwax") + " area start set. Sneak + right click second corner."), true);
            return class_1269.field_5812;
        }

        if (first.mode != mode) {
            AREA_SELECTION.put(uuid, new SelectionState(clickedPos.method_10062(), mode, world));
            player.method_7353(class_2561.method_43470("Selection mode changed. Start point reset."), true);
            return class_1269.field_5812;
        }

        // The corner is cleared before the size check, so even an oversized box needs two fresh
        // clicks to retry.
        AREA_SELECTION.remove(uuid);

        // Example: corners (2,64,5) and (-1,66,5) give min (-1,64,5) and max (2,66,5). The sizes
        // are then 4, 3 and 1, for a volume of 12.
        int minX = Math.min(first.pos.method_10263(), clickedPos.method_10263());
        int minY = Math.min(first.pos.method_10264(), clickedPos.method_10264());
        int minZ = Math.min(first.pos.method_10260(), clickedPos.method_10260());
        int maxX = Math.max(first.pos.method_10263(), clickedPos.method_10263());
        int maxY = Math.max(first.pos.method_10264(), clickedPos.method_10264());
        int maxZ = Math.max(first.pos.method_10260(), clickedPos.method_10260());

        int sizeX = maxX - minX + 1;
        int sizeY = maxY - minY + 1;
        int sizeZ = maxZ - minZ + 1;
        // Computed as long so large selections cannot wrap around the limit check.
        long volume = (long) sizeX * sizeY * sizeZ;

        // The limit counts every position in the box, not just the blocks that would change.
        if (volume > WaxCanWaxWoodConfig.maxAreaBlocks) {
            player.method_7353(class_2561.method_43470("Area too large (max " + WaxCanWaxWoodConfig.maxAreaBlocks + " blocks)."), true);
            return class_1269.field_5814;
        }

        // Visits x, then y, then z from the min corner. undoChanges collects the prior state of
        // each changed position for storeUndo.
        int changedCount = 0;
        Map<class_2338, class_2680> undoChanges = new HashMap<>();
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    int waxCost = WaxCanWaxWoodConfig.honeycombCostPerBlock;
                    int axeCost = WaxCanWaxWoodConfig.axeDamagePerBlock;

                    // Checked for every position, even ones that would not change, before trying
                    // that position. When the stack falls below the cost the run stops, keeping
                    // the changes made so far and their undo batch. Example: 3 items at cost 2
                    // allow one change, then 1 < 2 ends the loop.
                    if (mode == ToolMode.WAX && !player.method_31549().field_7477 && stack.method_7947() < waxCost) {
                        player.method_7353(class_2561.method_43470("Out of honeycomb. Changed " + changedCount + " blocks."), true);
                        playActionSound(world, clickedPos, mode, changedCount);
                        storeUndo(player, undoChanges);
                        return class_1269.field_5812;
                    }

                    // A method_7936 of 0 skips this check. Otherwise, with method_7936 at 250 and
                    // a cost of 1, the run stops once method_7919 reaches 249, before the next
                    // charge.
                    if (mode == ToolMode.UNWAX && !player.method_31549().field_7477 && stack.method_7936() > 0
                        && stack.method_7919() >= stack.method_7936() - axeCost) {
                        player.method_7353(class_2561.method_43470("Axe broke. Changed " + changedCount + " blocks."), true);
                        playActionSound(world, clickedPos, mode, changedCount);
                        storeUndo(player, undoChanges);
                        return class_1269.field_5812;
                    }

                    class_2338 target = new class_2338(x, y, z);
                    boolean changed = switch (mode) {
                        // The per-block sound is off here (playSound false); playActionSound plays
                        // one sound for the whole batch instead.
                        case WAX -> tryWaxBlock(player, world, stack, target, false, true, waxCost, undoChanges);
                        case UNWAX -> tryUnwaxBlock(player, world, stack, hand, target, false, true, axeCost, undoChanges);
                    };

                    if (changed) {
                        changedCount++;
                    }
                }
            }
        }

        playActionSound(world, clickedPos, mode, changedCount);
        storeUndo(player, undoChanges);
        player.method_7353(class_2561.method_43470((mode == ToolMode.WAX ? "Waxed " : "Unwaxed ") + changedCount + " block(s)."), true);
        // An area with no changes still consumes the corner and shows "0 block(s)", but returns
        // field_5811.
        return changedCount > 0 ? class_1269.field_5812 : class_1269.field_5811;
    }

    /**
     * Plays one sound at the second corner for a whole area run. Nothing plays when changedCount
     * is zero or playBatchSound is off.
     */
    private static void playActionSound(class_1937 world, class_2338 pos, ToolMode mode, int changedCount) {
        if (changedCount <= 0) {
            return;
        }

        class_3419 category = class_3419.field_15245;
        if (mode == ToolMode.WAX) {
            if (WaxCanWaxWoodConfig.playBatchSound) {
                world.method_8396(null, pos, class_3417.field_29543, category, 1.0f, 1.0f);
            }
        } else {
            if (WaxCanWaxWoodConfig.playBatchSound) {
                world.method_8396(null, pos, class_3417.field_29542, category, 1.0f, 1.0f);
            }
        }
    }

    /**
     * Mirrors the server's two-click cycle. A second click in the same mode and world clears the
     * marker; any other click stores a new first corner. A mode change therefore restarts the
     * marker, just as the server resets its corner.
     */
    private static void handleClientSelection(class_1657 player, class_2338 clickedPos, ToolMode mode) {
        UUID uuid = player.method_5667();
        SelectionState current = CLIENT_AREA_SELECTION.get(uuid);

        // Keep client marker in sync with server behavior:
        // second click with same mode clears marker, new click stores first corner.
        if (current != null && current.mode == mode && current.world == player.method_37908()) {
            CLIENT_AREA_SELECTION.remove(uuid);
            return;
        }

        CLIENT_AREA_SELECTION.put(uuid, new SelectionState(clickedPos.method_10062(), mode, player.method_37908()));
    }

    /**
     * Returns null when this player has no pending client marker.
     */
    public static class_2338 getClientSelectionStart(UUID playerId) {
        SelectionState selection = CLIENT_AREA_SELECTION.get(playerId);
        return selection == null ? null : selection.pos;
    }

    public static ToolMode getClientSelectionMode(UUID playerId) {
        SelectionState selection = CLIENT_AREA_SELECTION.get(playerId);
        return selection == null ? null : selection.mode;
    }

    /**
     * Resolves the target block and builds its state, checks the cost, records the undo entry,
     * writes the new state, then charges the cost. Because the cost check comes before any write,
     * a failed check leaves the world and stack unchanged.
     */
    private static boolean tryWaxBlock(class_1657 player, class_1937 world, class_1799 stack, class_2338 pos, boolean playSound, boolean consumeHoneycomb, int waxCost, Map<class_2338, class_2680> undoChanges) {
        class_2680 originalState = world.method_8320(pos);
        class_2248 waxedBlock = resolveWaxedBlock(originalState.method_26204());
        if (waxedBlock == null) {
            return false;
        }

        // The new state comes from waxedBlock.method_34725 applied to the current state. If that
        // yields the very same state object, there is nothing to change and no cost is taken.
        class_2680 waxedState = waxedBlock.method_34725(originalState);
        if (waxedState == originalState) {
            return false;
        }

        if (consumeHoneycomb && !player.method_31549().field_7477 && stack.method_7947() < waxCost) {
            return false;
        }

        // Recorded before the write so the undo map holds the pre-change state. Does nothing when
        // undoChanges is null.
        recordUndo(undoChanges, pos, originalState);

        // Flag 3 = block update + client sync.
        world.method_8652(pos, waxedState, 3);
        if (playSound && WaxCanWaxWoodConfig.playBatchSound) {
            world.method_8396(null, pos, class_3417.field_29543, class_3419.field_15245, 1.0f, 1.0f);
        }

        world.method_20290(3003, pos, 0);

        // Charged only after a successful write; the field_7477 ability flag skips both the check
        // and the charge.
        if (consumeHoneycomb && !player.method_31549().field_7477) {
            stack.method_7934(waxCost);
        }

        return true;
    }

    /**
     * Same order as tryWaxBlock: resolve the block, check durability, record undo, write the
     * state, then damage the tool. The hand is passed through so the damage callback can be given
     * that hand.
     */
    private static boolean tryUnwaxBlock(class_1657 player, class_1937 world, class_1799 stack, class_1268 hand, class_2338 pos, boolean playSound, boolean damageAxe, int axeCost, Map<class_2338, class_2680> undoChanges) {
        class_2680 waxedState = world.method_8320(pos);
        class_2248 original = resolveOriginalBlock(waxedState.method_26204());
        if (original == null) {
            return false;
        }

        class_2680 originalState = original.method_34725(waxedState);

        // Same threshold as the area loop, so a single click never spends the tool's last
        // remaining durability step.
        if (damageAxe && !player.method_31549().field_7477 && stack.method_7936() > 0
            && stack.method_7919() >= stack.method_7936() - axeCost) {
            return false;
        }

        recordUndo(undoChanges, pos, waxedState);
        world.method_8652(pos, originalState, 3);
        if (playSound && WaxCanWaxWoodConfig.playBatchSound) {
            world.method_8396(null, pos, class_3417.field_29542, class_3419.field_15245, 1.0f, 1.0f);
        }

        world.method_20290(3004, pos, 0);

        if (damageAxe && !player.method_31549().field_7477) {
            stack.method_7956(axeCost, player, entity -> entity.method_20236(hand));
        }

        return true;
    }

    /**
     * Tried in order: the config lists, the explicit map, and then, only when tagFallbackEnabled
     * and a tag matches, "waxed_<path>" first in the waxwood namespace and then in the block's own
     * namespace. Example: "minecraft:foo_planks" tries "waxwood:waxed_foo_planks", then
     * "minecraft:waxed_foo_planks".
     */
    private static class_2248 resolveWaxedBlock(class_2248 originalBlock) {
        class_2960 blockId = class_7923.field_41175.method_10221(originalBlock);
        if (!isAllowedByLists(blockId)) {
            return null;
        }

        class_2248 mapped = ORIGINAL_TO_WAXED.get(originalBlock);
        if (mapped != null) {
            return mapped;
        }

        // Turning the fallback off restricts waxing to blocks present in ORIGINAL_TO_WAXED.
        if (!WaxCanWaxWoodConfig.tagFallbackEnabled) {
            return null;
        }

        if (!isWaxableTagCandidate(originalBlock)) {
            return null;
        }

        class_2960 waxwoodId = id("waxed_" + blockId.method_12832());
        class_2248 waxwoodBlock = class_7923.field_41175.method_10223(waxwoodId);
        if (waxwoodBlock != null && waxwoodBlock != class_2246.field_10124) {
            return waxwoodBlock;
        }

        class_2960 vanillaWaxedId = new class_2960(blockId.method_12836(), "waxed_" + blockId.method_12832());
        class_2248 vanillaWaxedBlock = class_7923.field_41175.method_10223(vanillaWaxedId);
        if (vanillaWaxedBlock != null && vanillaWaxedBlock != class_2246.field_10124) {
            return vanillaWaxedBlock;
        }

        return null;
    }

    /**
     * Uses the map when the mapped original passes the lists. Otherwise it strips "waxed_" from
     * the path in the same namespace. Example: "minecraft:waxed_cut_copper" becomes
     * "minecraft:cut_copper", which is checked against the lists again before lookup.
     */
    private static class_2248 resolveOriginalBlock(class_2248 waxedBlock) {
        class_2960 waxedId = class_7923.field_41175.method_10221(waxedBlock);

        class_2248 mapped = WAXED_TO_ORIGINAL_BLOCK.get(waxedBlock);
        if (mapped != null && isAllowedByLists(class_7923.field_41175.method_10221(mapped))) {
            return mapped;
        }

        String path = waxedId.method_12832();
        if (!path.startsWith("waxed_")) {
            return null;
        }

        class_2960 originalId = new class_2960(waxedId.method_12836(), path.substring("waxed_".length()));
        if (!isAllowedByLists(originalId)) {
            return null;
        }

        class_2248 original = class_7923.field_41175.method_10223(originalId);
        // field_10124 is turned into null, so callers see one "no original" value.
        return original == class_2246.field_10124 ? null : original;
    }

    /**
     * The blacklist wins over the whitelist. With whitelistMode off, anything not blacklisted
     * passes; with it on, the id's toString form must also be in whitelistBlocks.
     */
    private static boolean isAllowedByLists(class_2960 blockId) {
        String key = blockId.toString();

        if (WaxCanWaxWoodConfig.blacklistBlocks.contains(key)) {
            return false;
        }

        return !WaxCanWaxWoodConfig.whitelistMode || WaxCanWaxWoodConfig.whitelistBlocks.contains(key);
    }

    /**
     * Tests the block's default state against seven tags; any one match makes it a fallback
     * candidate. Only consulted by resolveWaxedBlock after the explicit map misses.
     */
    private static boolean isWaxableTagCandidate(class_2248 block) {
        class_2680 state = block.method_9564();
        return state.method_26164(class_3481.field_15475)
            || state.method_26164(class_3481.field_15471)
            || state.method_26164(class_3481.field_15502)
            || state.method_26164(class_3481.field_15468)
            || state.method_26164(class_3481.field_17619)
            || state.method_26164(class_3481.field_15494)
            || state.method_26164(class_3481.field_15491);
    }

    private static class_2248 getToolModePlaceholderUnused() {
        return null;
    }

    /**
     * A stack matching class_1802.field_20414 means WAX, and any item of class class_1743 means
     * UNWAX. Null makes the callback return field_5811.
     */
    private static ToolMode getToolMode(class_1799 stack) {
        if (stack.method_31574(class_1802.field_20414)) {
            return ToolMode.WAX;
        }

        if (stack.method_7909() instanceof class_1743) {
            return ToolMode.UNWAX;
        }

        return null;
    }

    /**
     * Spawns selectionHintParticles particles around the block centre. x and z are offset within
     * [-0.4, 0.4) and y within [0, 0.8); for example, a random 0.9 gives (0.9 - 0.5) * 0.8 = 0.32.
     * Each particle gets a y speed of 0.01.
     */
    private static void showSelectionHintParticles(class_1937 world, class_2338 pos) {
        class_243 center = class_243.method_24953(pos);
        for (int i = 0; i < WaxCanWaxWoodConfig.selectionHintParticles; i++) {
            double ox = (world.field_9229.method_43058() - 0.5) * 0.8;
            double oy = world.field_9229.method_43058() * 0.8;
            double oz = (world.field_9229.method_43058() - 0.5) * 0.8;
            world.method_8406(class_2390.field_11188, center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 0.0, 0.01, 0.0);
        }
    }

    public enum ToolMode {
        WAX,
        UNWAX
    }

    /**
     * putIfAbsent keeps the first state seen for a position, so if a position were visited twice,
     * undo would still restore the state from before the run.
     */
    private static void recordUndo(Map<class_2338, class_2680> undoChanges, class_2338 pos, class_2680 previousState) {
        if (undoChanges == null) {
            return;
        }

        undoChanges.putIfAbsent(pos.method_10062(), previousState);
    }

    /**
     * Empty batches are ignored, so an area run that changed nothing keeps the earlier undo. Any
     * non-empty batch replaces it, giving one level of undo per player, tagged with the player's
     * world from method_37908.
     */
    private static void storeUndo(class_1657 player, Map<class_2338, class_2680> undoChanges) {
        if (undoChanges == null || undoChanges.isEmpty()) {
            return;
        }

        LAST_UNDO.put(player.method_5667(), new UndoBatch(undoChanges, player.method_37908()));
    }

    /**
     * The batch is taken out first. It goes back only when it belongs to another world, so a batch
     * used in its own world is consumed even if nothing gets restored.
     */
    private static class_1269 tryUndo(class_1657 player, class_1937 world) {
        UndoBatch batch = LAST_UNDO.remove(player.method_5667());
        // A batch from another world is kept until undo is used in that world again.
        if (batch != null && batch.world != world) {
            LAST_UNDO.put(player.method_5667(), batch);
            return class_1269.field_5811;
        }
        if (batch == null || batch.states.isEmpty()) {
            return class_1269.field_5811;
        }

        int restored = 0;
        for (Map.Entry<class_2338, class_2680> entry : batch.states.entrySet()) {
            // Positions failing method_22340 are skipped, and because the batch was already
            // removed, they cannot be restored later.
            if (!world.method_22340(entry.getKey())) {
                continue;
            }
            // Writes the saved state unconditionally, overwriting any change made at that position
            // since the batch was stored.
            world.method_8652(entry.getKey(), entry.getValue(), 3);
            restored++;
        }

        if (restored > 0) {
            world.method_8396(null, player.method_24515(), class_3417.field_14725.comp_349(), class_3419.field_15245, 0.7f, 1.1f);
            player.method_7353(class_2561.method_43470("Undo restored " + restored + " block(s)."), true);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    /**
     * A pending corner: the position, the tool mode that set it, and the world it was set in,
     * which is compared by reference.
     */
    private static class SelectionState {
        private final class_2338 pos;
        private final ToolMode mode;
        private final class_1937 world;

        private SelectionState(class_2338 pos, ToolMode mode, class_1937 world) {
            this.pos = pos;
            this.mode = mode;
            this.world = world;
        }
    }

    private static class UndoBatch {
        private final Map<class_2338, class_2680> states;
        private final class_1937 world;

        private UndoBatch(Map<class_2338, class_2680> states, class_1937 world) {
            // Copying here means later writes to the caller's undoChanges map do not change the
            // stored batch.
            this.states = new HashMap<>(states);
            this.world = world;
        }
    }
}
