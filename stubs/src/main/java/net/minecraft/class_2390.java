// Stand-in for Minecraft 1.20.1's DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public final class class_2390 {
    public static final class_2390 field_11188 = new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f);

    /**
     * Ignores both arguments, unlike the game, which keeps the colour and scale.
     */
    public class_2390(Vector3f color, float scale) {
    }
}
