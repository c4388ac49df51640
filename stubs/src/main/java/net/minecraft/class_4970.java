// Stand-in for Minecraft 1.20.1's AbstractBlock and its Settings; not the game's code.
package net.minecraft;

public abstract class class_4970 {
    /**
     * Ignores the settings, so hardness and blast resistance below are always zero, unlike in the
     * game.
     */
    protected class_4970(class_2251 settings) {
    }

    public float method_36555() {
        return 0.0f;
    }

    public float method_9520() {
        return 0.0f;
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    public class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    public static class class_2251 {
        public static class_2251 method_9630(class_4970 block) {
            return new class_2251();
        }
    }
}
