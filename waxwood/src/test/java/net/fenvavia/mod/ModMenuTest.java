/*
 * Opens the config screen as Mod Menu would, through the first "modmenu" entrypoint. Saving must
 * copy edited entries into the config, write the properties file and return to the parent screen.
 * An integer past the field's maximum must be refused.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModMenuTest {
    private final class_310 client = class_310.method_1551();
    /**
     * An empty anonymous screen serves only as the parent the config screen returns to.
     */
    private final class_437 parent = new class_437(null) {
    };
    private ClothConfigScreen screen;

    @BeforeEach
    void open() {
        // Restoring the default file first means every test begins from default values.
        TestHost.start();
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        screen = (ClothConfigScreen) api.getModConfigScreenFactory().create(parent);
        client.method_1507(screen);
    }

    @SuppressWarnings("unchecked")
    private <T> AbstractConfigListEntry<T> entry(String title) {
        // Finds the first entry in any category whose title starts with the given text, throwing
        // if none; the cast trusts the caller's type argument.
        return (AbstractConfigListEntry<T>) screen.getCategories().stream().flatMap(category -> category.getEntries().stream())
                .filter(entry -> entry.getFieldName().getString().startsWith(title)).findFirst().orElseThrow();
    }

    @Test
    void savingWritesTheEditedEntriesIntoTheConfigAndItsFile() throws IOException {
        assertTrue(this.<Integer>entry("Max Area Blocks").setValue(1234));
        assertTrue(this.<Boolean>entry("Whitelist Mode").setValue(true));
        // "Whitelist (" tells this field apart from "Whitelist Mode"; the text is trimmed, the
        // blank entry dropped and the order kept.
        assertTrue(this.<String>entry("Whitelist (").setValue(" minecraft:oak_planks, ,minecraft:oak_log "));

        screen.saveAndQuit();

        assertEquals(1234, WaxCanWaxWoodConfig.maxAreaBlocks);
        assertTrue(WaxCanWaxWoodConfig.whitelistMode);
        assertEquals(List.of("minecraft:oak_planks", "minecraft:oak_log"), List.copyOf(WaxCanWaxWoodConfig.whitelistBlocks));
        String file = Files.readString(TestHost.CONFIG_DIR.resolve("waxwood.properties"));
        // Colons are expected escaped because Properties.store writes ':' in values as a backslash
        // and colon.
        assertTrue(file.contains("maxAreaBlocks=1234") && file.contains("whitelistMode=true")
                && file.contains("whitelistBlocks=minecraft\\:oak_planks,minecraft\\:oak_log"));
        assertSame(parent, client.currentScreen);
    }

    @Test
    void aValuePastTheFieldsMaxIsRefused() {
        // 200001 is past the maximum, so setValue returns false and saving keeps the default 4096.
        assertFalse(this.<Integer>entry("Max Area Blocks").setValue(200001));
        screen.saveAndQuit();
        assertEquals(4096, WaxCanWaxWoodConfig.maxAreaBlocks);
    }
}
