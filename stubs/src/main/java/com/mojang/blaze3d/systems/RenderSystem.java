// Stand-in for Blaze3D's RenderSystem: no GPU here, so render state changes do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void lineWidth(float width) {
    }

    public static void setShader(Supplier<?> shader) {
    }

    public static void enableCull() {
    }

    public static void disableCull() {
    }
}
