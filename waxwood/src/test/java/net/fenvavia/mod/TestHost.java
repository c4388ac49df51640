package net.fenvavia.mod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

/**
 * Plays the host for the tests: starts the mod once per JVM through the entrypoints named in
 * fabric.mod.json, with the game directory in a temporary folder.
 */
final class TestHost {
    static final Path CONFIG_DIR;
    private static final String DEFAULT_CONFIG;

    static {
        try {
            Path gameDir = Files.createTempDirectory("waxwood-game");
            System.setProperty("fabric.gameDir", gameDir.toString());
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            CONFIG_DIR = FabricLoader.getInstance().getConfigDir();
            DEFAULT_CONFIG = Files.readString(CONFIG_DIR.resolve("waxwood.properties"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private TestHost() {
    }

    /** Starts the mod if no test has yet, and puts the config back to what start wrote. */
    static void start() {
        try {
            Files.writeString(CONFIG_DIR.resolve("waxwood.properties"), DEFAULT_CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        WaxCanWaxWoodConfig.load(CONFIG_DIR);
    }

    static class_2248 block(String id) {
        String[] parts = id.split(":");
        return class_7923.field_41175.method_10223(new class_2960(parts[0], parts[1]));
    }

    static String idAt(class_1937 world, class_2338 pos) {
        return idOf(world.method_8320(pos));
    }

    static String idOf(class_2680 state) {
        return class_7923.field_41175.method_10221(state.method_26204()).toString();
    }

    /** An axe with the given durability. */
    static class_1799 axe(int maxDamage) {
        return new class_1799(new class_1743(new class_1792.class_1793().maxDamage(maxDamage)));
    }

    /** A right click on the top face of pos with the main hand, as the game calls the callback. */
    static class_1269 use(class_1657 player, class_1937 world, class_2338 pos) {
        player.setWorld(world);
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos, class_2350.field_11036));
    }
}
