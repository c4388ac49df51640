/*
 * Fires the client tick and world-render events on the class_310 singleton. It checks the key
 * bindings, the config screen, the line outline, and the particle and HUD feedback. @BeforeEach
 * points the client at a new class_746 and class_638, clears the screen, the crosshair target and
 * the recorded vertex batches, and gives the sneaking player 64 honeycomb. Each test therefore
 * starts with a wax-mode tool and no target.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final class_310 client = class_310.method_1551();
    private final class_746 player = new class_746();
    private final class_638 world = new class_638();
    private final class_1799 axe = TestHost.axe(250);

    @BeforeEach
    void start() {
        TestHost.start();
        client.field_1724 = player;
        client.field_1687 = world;
        client.field_1765 = null;
        client.method_1507(null);
        class_289.method_1348().batches.clear();
        player.setSneaking(true);
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_20414, 64));
    }

    /** Sneak-click the start corner on the client world and aim at the far corner. */
    private void select(class_2338 start, class_2338 target) {
        // The use call stores the start corner. The crosshair target supplies the far corner,
        // which both the render path and the tick path read.
        TestHost.use(player, world, start);
        client.field_1765 = new class_3965(target, class_2350.field_11036);
    }

    private void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    private static class_304 key(String name) {
        return KeyBindingHelper.KEYS.stream().filter(k -> k.getTranslationKey().equals(name)).findFirst().orElseThrow();
    }

    /**
     * Every child is cast to class_4185. Labels are matched by prefix because they carry the
     * current value, for example "Max Area: 32".
     */
    private static class_4185 button(class_437 screen, String label) {
        return screen.children().stream().map(child -> (class_4185) child)
                .filter(button -> button.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
    }

    private List<List<class_287.Vertex>> render() {
        class_4587 matrices = new class_4587();
        // The camera sits at (0.5,60,0.5), so vertex positions come out relative to it.
        class_4184 camera = new class_4184(new class_243(0.5, 60, 0.5));
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext() {
            @Override
            public class_4587 matrixStack() {
                return matrices;
            }

            @Override
            public class_4184 camera() {
                return camera;
            }
        });
        // Returns the batches the render call left in the class_289 instance. Callers get this
        // same list, so clearing it resets what the next render records.
        return class_289.method_1348().batches;
    }

    @Test
    void keysOpenTheConfigScreenAndShowTheAreaHint() {
        // The keys come back in registration order, the config key first and then the area key.
        assertEquals(List.of("key.waxwood.config", "key.waxwood.area_selection"),
                KeyBindingHelper.KEYS.stream().map(class_304::getTranslationKey).toList());

        key("key.waxwood.config").press();
        // A key press takes effect only on the following tick.
        tick();
        assertInstanceOf(WaxCanWaxWoodConfigScreen.class, client.currentScreen);

        player.setStackInHand(class_1268.field_5808, axe);
        key("key.waxwood.area_selection").press();
        tick();
        assertEquals("Area selection mode active. Sneak + right-click to select.", player.messages.get(player.messages.size() - 1).getString());
    }

    @Test
    void configScreenButtonsChangeLabelsApplyWritesAndCancelLeaves() throws IOException {
        class_437 parent = new class_437(null) {
        };
        String[][] presses = {{"Render Outline", "Render Outline: [OFF]"}, {"Line Width", "Line Width: 10"},
                {"Honeycomb Cost", "Honeycomb Cost: 2"}, {"Max Area", "Max Area: 32"}, {"Play Sound", "Play Sound: [OFF]"}};

        client.method_1507(new WaxCanWaxWoodConfigScreen(parent));
        for (String[] press : presses) {
            class_4185 button = button(client.currentScreen, press[0]);
            button.onPress();
            assertEquals(press[1], button.getMessage().getString());
        }
        // Cancel returns to the parent screen and leaves the max area at its default of 4096, even
        // though its button was pressed.
        button(client.currentScreen, "Cancel").onPress();
        assertSame(parent, client.currentScreen);
        assertEquals(4096, WaxCanWaxWoodConfig.maxAreaBlocks);

        client.method_1507(new WaxCanWaxWoodConfigScreen(parent));
        for (String[] press : presses) {
            button(client.currentScreen, press[0]).onPress();
        }
        // A new screen starts again from the stored values, so the same presses reach the same
        // labels. Apply then writes them to the config fields and to waxwood.properties.
        button(client.currentScreen, "Apply").onPress();
        assertEquals(false, WaxCanWaxWoodConfig.renderSelectionOutline);
        assertEquals(10.0f, WaxCanWaxWoodConfig.outlineLineWidth);
        assertEquals(2, WaxCanWaxWoodConfig.honeycombCostPerBlock);
        assertEquals(32, WaxCanWaxWoodConfig.maxAreaBlocks);
        assertEquals(false, WaxCanWaxWoodConfig.playBatchSound);
        String file = Files.readString(TestHost.CONFIG_DIR.resolve("waxwood.properties"));
        assertTrue(file.contains("maxAreaBlocks=32") && file.contains("honeycombCostPerBlock=2") && file.contains("playBatchSound=false"));
    }

    @Test
    void outlineDrawsTheStartBlockAndTheBoxInTheModeColour() {
        select(new class_2338(0, 64, 0), new class_2338(2, 65, 3));
        List<List<class_287.Vertex>> batches = render();

        // One batch frames the start block and the other frames the box. Each has 24 vertices: 12
        // edges drawn as vertex pairs.
        assertEquals(2, batches.size());
        assertEquals(24, batches.get(0).size());
        assertEquals(24, batches.get(1).size());
        // The far corner is the box maximum (3,66,4) minus the camera (0.5,60,0.5), which gives
        // (2.5,6,3.5). It is drawn in the wax colour 1,1,1 with alpha 0.9.
        class_287.Vertex far = batches.get(1).stream().max((a, b) -> Float.compare(a.x() + a.y() + a.z(), b.x() + b.y() + b.z())).orElseThrow();
        assertEquals(List.of(2.5f, 6.0f, 3.5f, 1.0f, 1.0f, 1.0f, 0.9f), List.of(far.x(), far.y(), far.z(), far.red(), far.green(), far.blue(), far.alpha()));
        // Each vertex pair carries the normalised direction of its line as the normal of both
        // ends.
        for (List<class_287.Vertex> batch : batches) {
            for (int i = 0; i < batch.size(); i += 2) {
                class_287.Vertex from = batch.get(i);
                class_287.Vertex to = batch.get(i + 1);
                Vector3f direction = new Vector3f(to.x() - from.x(), to.y() - from.y(), to.z() - from.z()).normalize();
                assertEquals(direction, from.normal());
                assertEquals(direction, to.normal());
            }
        }

        batches.clear();
        // With no target the box disappears, but the start block is still drawn.
        client.field_1765 = null;
        assertEquals(1, render().size());

        // A second honeycomb click on the client clears the start, so the axe selection that
        // follows starts fresh in unwax mode.
        TestHost.use(player, world, new class_2338(0, 64, 0));
        player.setStackInHand(class_1268.field_5808, axe);
        select(new class_2338(0, 64, 0), new class_2338(1, 64, 1));
        class_287.Vertex unwax = render().get(1).get(0);
        // Here the unwax colour is red 255 and green 50, each divided by 255.
        assertEquals(50 / 255.0f, unwax.green());
        assertEquals(1.0f, unwax.red());
    }

    @Test
    void particlesFrameTheBoxBorderAndTheHudShowsItsSize() {
        // A 3x3x3 box has 27 cells, and only the centre (1,65,1) is off the border. The count 26 x
        // 5 = 130 means five layers per cell, and with three or more layers the step is 1, so
        // every border cell emits.
        select(new class_2338(0, 64, 0), new class_2338(2, 66, 2));
        tick();
        assertEquals(26 * 5, world.particles.size());
        assertTrue(world.particles.stream().noneMatch(p -> (int) Math.floor(p.field_1352) == 1
                && (int) Math.floor(p.field_1351) == 65 && (int) Math.floor(p.field_1350) == 1));

        // Retargeting to (2,64,1) gives the inclusive size 3x1x2 = 6.
        client.field_1765 = new class_3965(new class_2338(2, 64, 1), class_2350.field_11036);
        tick();
        assertEquals("Wax area: 3x1x2 = 6 blocks", player.messages.get(player.messages.size() - 1).getString());
    }

    @Test
    void noParticlesWithoutSneakingOrATool() {
        select(new class_2338(0, 64, 0), new class_2338(2, 64, 2));
        // Each tick lacks one condition, first sneaking and then a held tool, so neither tick
        // emits particles.
        player.setSneaking(false);
        tick();
        player.setSneaking(true);
        player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
        tick();
        assertEquals(0, world.particles.size());
    }
}
