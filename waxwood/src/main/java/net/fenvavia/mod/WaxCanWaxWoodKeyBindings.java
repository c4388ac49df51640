/*
 * Registers two client-side key bindings through Fabric's KeyBindingHelper and handles them in one
 * END_CLIENT_TICK listener. register() has to run before any tick reaches onKeyPress, because
 * onKeyPress reads both static fields with no null check. One key opens WaxCanWaxWoodConfigScreen.
 * The other only shows a status message, and only when a hand check passes.
 */
package net.fenvavia.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1743;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class WaxCanWaxWoodKeyBindings {
	/**
	 * Both fields stay null until register() assigns them.
	 */
	public static class_304 configKey;
	public static class_304 areaSelectionKey;

	public static void register() {
		configKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.waxwood.config",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_PERIOD,
			"category.waxwood.keys"
		));
		
		areaSelectionKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.waxwood.area_selection",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_V,
			"category.waxwood.keys"
		));

		ClientTickEvents.END_CLIENT_TICK.register(WaxCanWaxWoodKeyBindings::onKeyPress);
	}

	private static void onKeyPress(class_310 client) {
		// This stops all handling for the tick while either field is null; the area-selection loop
		// dereferences field_1724 directly.
		if (client.field_1724 == null || client.field_1687 == null) return;

		while (configKey.method_1436()) {
			// Each pass of the loop builds a new screen with a null argument, so two presses read
			// in one tick open two screens in a row.
			client.method_1507(new WaxCanWaxWoodConfigScreen(null));
		}
		
		while (areaSelectionKey.method_1436()) {
			boolean hasHoneycomb = client.field_1724.method_6047().method_31574(class_1802.field_20414) ||
								   client.field_1724.method_6079().method_31574(class_1802.field_20414);
			boolean hasAxe = client.field_1724.method_6047().method_7909() instanceof class_1743 ||
						     client.field_1724.method_6079().method_7909() instanceof class_1743;

			// Each check tests both the method_6047 and the method_6079 stack, so a match in
			// either one is enough; when nothing matches, no message is sent.
			if (hasHoneycomb || hasAxe) {
				client.field_1724.method_7353(
					class_2561.method_43470("Area selection mode active. Sneak + right-click to select."),
					true
				);
			}
		}
	}
}
