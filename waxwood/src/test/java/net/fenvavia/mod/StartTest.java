/*
 * Checks that starting the mod registers a block and an item for every name in WAXED_BLOCK_NAMES,
 * makes honeycomb wax each vanilla copper variant, writes the config file, and exposes exactly one
 * data generator entrypoint.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersWaxedBlocksMapsCopperAndWritesConfig() {
        TestHost.start();

        for (String name : WaxCanWaxWood.WAXED_BLOCK_NAMES) {
            // The name is passed as the assertion message, so a failure shows which entry went
            // missing.
            assertNotEquals(class_2246.field_10124, class_7923.field_41175.method_10223(WaxCanWaxWood.id(name)), name);
            assertNotEquals(null, class_7923.field_41178.method_10223(WaxCanWaxWood.id(name)), name);
        }

        class_1937 world = new class_1937(false);
        class_1657 player = new class_1657();
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_20414, 64));
        // The empty age means unoxidized copper, whose full block is copper_block, while aged ones
        // read like weathered_copper; four ages times four shapes give 16 conversions, each
        // expected as the name prefixed with waxed_.
        for (String age : new String[] {"", "exposed_", "weathered_", "oxidized_"}) {
            for (String name : new String[] {age.isEmpty() ? "copper_block" : age + "copper", age + "cut_copper",
                    age + "cut_copper_stairs", age + "cut_copper_slab"}) {
                // Every variant reuses the same pos, each one replacing the block left by the
                // previous pass.
                class_2338 pos = new class_2338(0, 64, 0);
                world.method_8652(pos, TestHost.block("minecraft:" + name).method_9564(), 3);
                TestHost.use(player, world, pos);
                assertEquals("minecraft:waxed_" + name, TestHost.idAt(world, pos));
            }
        }

        assertTrue(Files.exists(TestHost.CONFIG_DIR.resolve("waxwood.properties")));
    }

    @Test
    void dataGeneratorEntrypointIsRegistered() {
        List<DataGeneratorEntrypoint> generators = FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        assertEquals(1, generators.size());
        // A fresh FabricDataGenerator is enough; the test passes if the generator runs without
        // throwing.
        generators.get(0).onInitializeDataGenerator(new FabricDataGenerator());
    }
}
