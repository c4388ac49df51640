// Stand-in for Minecraft 1.20.1's GameRenderer: the stand-in has no shader programs.
package net.minecraft;

public final class class_757 {
    public static Object method_34535() {
        return null;
    }
}
