/*
 * Starts the mod the way the game would, then simulates using honeycomb on two blocks. First it
 * runs every "main" entrypoint and then every "client" entrypoint named in the fabric.mod.json
 * files on the class path. Next it builds a server-side world with oak planks and an oak log whose
 * axis property is set. A player holding four honeycomb fires the use-block event once on each
 * block. After each click it prints the block's registry id, its axis if it has one, and the
 * honeycomb count.
 */
package net.fenvavia.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

/**
 * Plays the host: starts the mod through its entrypoints, then right-clicks oak planks and an oak
 * log with honeycomb in a server world.
 */
public final class WaxExample {
    public static void main(String[] args) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        // Passing false makes the world server-side, so each placement through method_8652 also
        // calls the new block's method_9615.
        class_1937 world = new class_1937(false);
        class_2338 planks = new class_2338(0, 64, 0);
        class_2338 log = new class_2338(2, 64, 0);
        // Flag value 3 has bit 1 set, so the six neighbouring positions also receive method_8492
        // updates.
        world.method_8652(planks, block("oak_planks").method_9564(), 3);
        world.method_8652(log, block("oak_log").method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11048), 3);

        class_1657 player = new class_1657();
        class_1799 honeycomb = new class_1799(class_1802.field_20414, 4);
        // The player holds this same object, so anything a listener takes from the stack shows up
        // in the counts printed below.
        player.setStackInHand(class_1268.field_5808, honeycomb);
        System.out.println("honeycomb: " + honeycomb.method_7947());

        for (class_2338 pos : new class_2338[] {planks, log}) {
            // The event's result is ignored; the effect is read back from the world and the
            // honeycomb count instead.
            UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos, class_2350.field_11036));
            class_2680 state = world.method_8320(pos);
            // method_28498 guards the read, so a state without the axis property prints no axis
            // part.
            String axis = state.method_28498(class_2741.field_12496) ? " axis " + state.method_11654(class_2741.field_12496) : "";
            System.out.println(class_7923.field_41175.method_10221(state.method_26204()) + axis + ", honeycomb: " + honeycomb.method_7947());
        }
    }

    /**
     * Looks up the block registered under the minecraft namespace and the given path.
     */
    private static net.minecraft.class_2248 block(String path) {
        return class_7923.field_41175.method_10223(new class_2960("minecraft", path));
    }
}
