// Stand-in for Minecraft 1.20.1's VertexFormats.
package net.minecraft;

public final class class_290 {
    public static final class_293 field_29337 = new class_293();
}
