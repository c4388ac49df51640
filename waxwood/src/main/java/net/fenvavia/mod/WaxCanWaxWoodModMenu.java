/*
 * Builds a Cloth Config screen for ModMenu that edits the static fields of WaxCanWaxWoodConfig.
 * getModConfigScreenFactory gives ModMenu a reference to createScreen, so each opening builds a
 * new screen seeded from the current static values. Each entry's save consumer writes back exactly
 * one field. The builder's saving runnable then calls WaxCanWaxWoodConfig.save, which persists
 * what the consumers assigned. Entries are grouped into five categories: gameplay, visuals, the
 * two outline colours, audio and the block lists.
 */
package net.fenvavia.mod;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class WaxCanWaxWoodModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// ModMenu supplies the parent screen to this factory, and setParentScreen below makes
		// closing the config return to that screen.
		return this::createScreen;
	}

	private class_437 createScreen(class_437 parent) {
		ConfigBuilder builder = ConfigBuilder.create()
			.setParentScreen(parent)
			.setTitle(class_2561.method_43470("WaxCanWaxWood Config"))
			.setSavingRunnable(WaxCanWaxWoodConfig::save);

		ConfigEntryBuilder entryBuilder = builder.entryBuilder();

		ConfigCategory gameplay = builder.getOrCreateCategory(class_2561.method_43470("Gameplay"));
		// The min and max make the field reject input outside 1 to 200000; the stored value only
		// changes through the save consumer.
		gameplay.addEntry(entryBuilder.startIntField(class_2561.method_43470("Max Area Blocks"), WaxCanWaxWoodConfig.maxAreaBlocks)
			.setMin(1)
			.setMax(200000)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.maxAreaBlocks = value)
			.build());
		// Both per-block costs accept 1 to 64 and are stored as whole numbers.
		gameplay.addEntry(entryBuilder.startIntField(class_2561.method_43470("Honeycomb Cost Per Block"), WaxCanWaxWoodConfig.honeycombCostPerBlock)
			.setMin(1)
			.setMax(64)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.honeycombCostPerBlock = value)
			.build());
		gameplay.addEntry(entryBuilder.startIntField(class_2561.method_43470("Axe Damage Per Block"), WaxCanWaxWoodConfig.axeDamagePerBlock)
			.setMin(1)
			.setMax(64)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.axeDamagePerBlock = value)
			.build());
		gameplay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Tag Fallback Enabled"), WaxCanWaxWoodConfig.tagFallbackEnabled)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.tagFallbackEnabled = value)
			.build());
		gameplay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Whitelist Mode"), WaxCanWaxWoodConfig.whitelistMode)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.whitelistMode = value)
			.build());

		ConfigCategory visuals = builder.getOrCreateCategory(class_2561.method_43470("Visuals"));
		visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Render Selection Outline"), WaxCanWaxWoodConfig.renderSelectionOutline)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.renderSelectionOutline = value)
			.build());
		// The stored width is cast to int for display, so a fractional width is truncated, for
		// example 2.5 shows as 2. Once the screen is saved, the consumer writes the whole number
		// back.
		visuals.addEntry(entryBuilder.startIntField(class_2561.method_43470("Outline Line Width"), (int) WaxCanWaxWoodConfig.outlineLineWidth)
			.setMin(1)
			.setMax(20)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.outlineLineWidth = value)
			.build());
		visuals.addEntry(entryBuilder.startIntField(class_2561.method_43470("Outline Layers"), WaxCanWaxWoodConfig.outlineLayers)
			.setMin(1)
			.setMax(12)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.outlineLayers = value)
			.build());
		// These are double fields: the base expand may be 0 to 0.25 and the layer step 0 to 0.1.
		visuals.addEntry(entryBuilder.startDoubleField(class_2561.method_43470("Outline Base Expand"), WaxCanWaxWoodConfig.outlineBaseExpand)
			.setMin(0.0)
			.setMax(0.25)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.outlineBaseExpand = value)
			.build());
		visuals.addEntry(entryBuilder.startDoubleField(class_2561.method_43470("Outline Layer Step"), WaxCanWaxWoodConfig.outlineLayerStep)
			.setMin(0.0)
			.setMax(0.1)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.outlineLayerStep = value)
			.build());
		visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Allow Outline with Iris"), WaxCanWaxWoodConfig.allowOutlineWhenIrisLoaded)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.allowOutlineWhenIrisLoaded = value)
			.build());
		// This is a slider, not a text field, so its ends 0 and 100 are the only bounds and
		// nothing outside them can be typed.
		visuals.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("Selection Hint Particles"), WaxCanWaxWoodConfig.selectionHintParticles, 0, 100)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.selectionHintParticles = value)
			.build());
		visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Selection HUD Text"), WaxCanWaxWoodConfig.showSelectionHudText)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.showSelectionHudText = value)
			.build());

		// Each channel is kept as 0 to 255. WaxCanWaxWoodOutlineRenderer divides it by 255 to get
		// 0.0 to 1.0, so 255 is full intensity and 0 is none.
		ConfigCategory waxColors = builder.getOrCreateCategory(class_2561.method_43470("Wax Outline Color"));
		waxColors.addEntry(entryBuilder.startIntField(class_2561.method_43470("Red"), WaxCanWaxWoodConfig.waxOutlineRed)
			.setMin(0).setMax(255)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.waxOutlineRed = value)
			.build());
		waxColors.addEntry(entryBuilder.startIntField(class_2561.method_43470("Green"), WaxCanWaxWoodConfig.waxOutlineGreen)
			.setMin(0).setMax(255)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.waxOutlineGreen = value)
			.build());
		waxColors.addEntry(entryBuilder.startIntField(class_2561.method_43470("Blue"), WaxCanWaxWoodConfig.waxOutlineBlue)
			.setMin(0).setMax(255)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.waxOutlineBlue = value)
			.build());

		// The renderer uses this colour for every selection mode other than WAX.
		ConfigCategory unwaxColors = builder.getOrCreateCategory(class_2561.method_43470("Unwax Outline Color"));
		unwaxColors.addEntry(entryBuilder.startIntField(class_2561.method_43470("Red"), WaxCanWaxWoodConfig.unwaxOutlineRed)
			.setMin(0).setMax(255)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.unwaxOutlineRed = value)
			.build());
		unwaxColors.addEntry(entryBuilder.startIntField(class_2561.method_43470("Green"), WaxCanWaxWoodConfig.unwaxOutlineGreen)
			.setMin(0).setMax(255)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.unwaxOutlineGreen = value)
			.build());
		unwaxColors.addEntry(entryBuilder.startIntField(class_2561.method_43470("Blue"), WaxCanWaxWoodConfig.unwaxOutlineBlue)
			.setMin(0).setMax(255)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.unwaxOutlineBlue = value)
			.build());

		ConfigCategory audio = builder.getOrCreateCategory(class_2561.method_43470("Audio"));
		audio.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Play Batch Sound"), WaxCanWaxWoodConfig.playBatchSound)
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.playBatchSound = value)
			.build());

		ConfigCategory lists = builder.getOrCreateCategory(class_2561.method_43470("Lists"));
		// The collection is shown as one comma-joined string in its iteration order, for example
		// two IDs appear as "minecraft:oak_log,minecraft:birch_log". On save, the edited text goes
		// through parseBlockSet and replaces the whole field.
		lists.addEntry(entryBuilder.startStrField(class_2561.method_43470("Whitelist (comma-separated block IDs)"),
			String.join(",", WaxCanWaxWoodConfig.whitelistBlocks))
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.whitelistBlocks = WaxCanWaxWoodConfig.parseBlockSet(value))
			.build());
		// This uses the same round trip as the whitelist; an empty collection shows as an empty
		// string.
		lists.addEntry(entryBuilder.startStrField(class_2561.method_43470("Blacklist (comma-separated block IDs)"),
			String.join(",", WaxCanWaxWoodConfig.blacklistBlocks))
			.setSaveConsumer(value -> WaxCanWaxWoodConfig.blacklistBlocks = WaxCanWaxWoodConfig.parseBlockSet(value))
			.build());

		return builder.build();
	}
}
