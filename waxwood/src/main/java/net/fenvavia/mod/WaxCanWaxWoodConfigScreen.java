/*
 * A settings screen that edits five config values. The constructor copies them from
 * WaxCanWaxWoodConfig into local fields, and the buttons change only those copies and their own
 * labels. Apply writes the copies back to the static config and saves the file. Done does the same
 * and then returns to the parent screen, while Cancel returns without writing, so edits reach the
 * config only through applySettings.
 */
package net.fenvavia.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * GUI for in-game configuration of WaxCan WaxWood settings.
 */
@Environment(EnvType.CLIENT)
public class WaxCanWaxWoodConfigScreen extends class_437 {

    /**
     * The screen to return to on Done or Cancel.
     */
    private final class_437 parent;
    private int outlineWidth;
    private int honeycombCost;
    private int maxArea;
    private boolean renderOutline;
    private boolean playSound;

    public WaxCanWaxWoodConfigScreen(class_437 parent) {
        super(class_2561.method_43470("WaxCanWaxWood Config"));
        this.parent = parent;
        this.loadValues();
    }

    private void loadValues() {
        // The cast truncates, so a stored 7.5 shows and saves as 7.
        this.outlineWidth = (int) WaxCanWaxWoodConfig.outlineLineWidth;
        this.honeycombCost = WaxCanWaxWoodConfig.honeycombCostPerBlock;
        this.maxArea = WaxCanWaxWoodConfig.maxAreaBlocks;
        this.renderOutline = WaxCanWaxWoodConfig.renderSelectionOutline;
        this.playSound = WaxCanWaxWoodConfig.playBatchSound;
    }

    @Override
    protected void method_25426() {
        // Half of field_22789 is used as the horizontal centre for every row. startY then moves
        // down row by row.
        int centerX = this.field_22789 / 2;
        int startY = 30;
        int spacing = 26;
        int buttonWidth = 300;
        int buttonHeight = 20;

        // Title
        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("WaxCanWaxWood Configuration"),
                btn -> {})
                .method_46433(centerX - 110, startY).method_46437(220, 25).method_46431());

        startY += 40;

        // Toggle: Render Outline
        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("Render Outline: " + (this.renderOutline ? "[ON]" : "[OFF]")),
                btn -> {
                    this.renderOutline = !this.renderOutline;
                    btn.method_25355(class_2561.method_43470("Render Outline: " + (this.renderOutline ? "[ON]" : "[OFF]")));
                })
                .method_46433(centerX - buttonWidth / 2, startY).method_46437(buttonWidth, buttonHeight).method_46431());

        startY += spacing;

        // Cycle: Line Width
        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("Line Width: " + this.outlineWidth),
                btn -> {
                    // Steps by 5 and wraps to 5 once at 20 or above, so 5, 10, 15, 20, then 5. A
                    // loaded 7 goes 12, 17, 22, then 5.
                    this.outlineWidth = this.outlineWidth >= 20 ? 5 : this.outlineWidth + 5;
                    btn.method_25355(class_2561.method_43470("Line Width: " + this.outlineWidth));
                })
                .method_46433(centerX - buttonWidth / 2, startY).method_46437(buttonWidth, buttonHeight).method_46431());

        startY += spacing;

        // Cycle: Honeycomb Cost
        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("Honeycomb Cost: " + this.honeycombCost),
                btn -> {
                    // Counts 1 to 16 and then wraps to 1. A loaded value above 16, which the
                    // config allows up to 64, jumps to 1 on the first press.
                    this.honeycombCost = this.honeycombCost >= 16 ? 1 : this.honeycombCost + 1;
                    btn.method_25355(class_2561.method_43470("Honeycomb Cost: " + this.honeycombCost));
                })
                .method_46433(centerX - buttonWidth / 2, startY).method_46437(buttonWidth, buttonHeight).method_46431());

        startY += spacing;

        // Cycle: Max Area
        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("Max Area: " + this.maxArea),
                btn -> {
                    // Moves to the next power of two from 32 to 2048 and then wraps to 32. Values
                    // in between snap up, so 100 becomes 128, 10 becomes 32, and the default 4096
                    // becomes 32.
                    if (this.maxArea >= 2048) {
                        this.maxArea = 32;
                    } else if (this.maxArea >= 1024) {
                        this.maxArea = 2048;
                    } else if (this.maxArea >= 512) {
                        this.maxArea = 1024;
                    } else if (this.maxArea >= 256) {
                        this.maxArea = 512;
                    } else if (this.maxArea >= 128) {
                        this.maxArea = 256;
                    } else if (this.maxArea >= 64) {
                        this.maxArea = 128;
                    } else if (this.maxArea >= 32) {
                        this.maxArea = 64;
                    } else {
                        this.maxArea = 32;
                    }
                    btn.method_25355(class_2561.method_43470("Max Area: " + this.maxArea));
                })
                .method_46433(centerX - buttonWidth / 2, startY).method_46437(buttonWidth, buttonHeight).method_46431());

        startY += spacing;

        // Toggle: Play Sound
        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("Play Sound: " + (this.playSound ? "[ON]" : "[OFF]")),
                btn -> {
                    this.playSound = !this.playSound;
                    btn.method_25355(class_2561.method_43470("Play Sound: " + (this.playSound ? "[ON]" : "[OFF]")));
                })
                .method_46433(centerX - buttonWidth / 2, startY).method_46437(buttonWidth, buttonHeight).method_46431());

        // Adds an extra 15 pixels before the action row.
        startY += spacing + 15;

        // Buttons: Apply, Done, Cancel
        int btnWidth = 95;
        int btnSpacing = 5;
        // 3×95 + 2×5 = 295, and starting half of that left of the centre centres the row.
        int totalBtnWidth = btnWidth * 3 + btnSpacing * 2;
        int btnStartX = centerX - totalBtnWidth / 2;

        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("Apply"),
                btn -> applySettings())
                .method_46433(btnStartX, startY).method_46437(btnWidth, buttonHeight).method_46431());

        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("Done"),
                btn -> {
                    applySettings();
                    // The assert is only checked when assertions are enabled, so the call relies
                    // on field_22787 being set.
                    assert this.field_22787 != null;
                    this.field_22787.method_1507(this.parent);
                })
                .method_46433(btnStartX + btnWidth + btnSpacing, startY).method_46437(btnWidth, buttonHeight).method_46431());

        this.method_37063(new class_4185.class_7840(
                class_2561.method_43470("Cancel"),
                btn -> {
                    assert this.field_22787 != null;
                    this.field_22787.method_1507(this.parent);
                })
                .method_46433(btnStartX + (btnWidth + btnSpacing) * 2, startY).method_46437(btnWidth, buttonHeight).method_46431());
    }

    /**
     * The copied values go straight into the static fields without the clamping load applies, and
     * save then persists them.
     */
    private void applySettings() {
        WaxCanWaxWoodConfig.outlineLineWidth = this.outlineWidth;
        WaxCanWaxWoodConfig.honeycombCostPerBlock = this.honeycombCost;
        WaxCanWaxWoodConfig.maxAreaBlocks = this.maxArea;
        WaxCanWaxWoodConfig.renderSelectionOutline = this.renderOutline;
        WaxCanWaxWoodConfig.playBatchSound = this.playSound;
        WaxCanWaxWoodConfig.save();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // method_25420 runs before the superclass draw, so anything the superclass draws,
        // including the added buttons, is drawn after it.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
