// Stand-in for Minecraft 1.20.1's VertexFormat and its DrawMode.
package net.minecraft;

public final class class_293 {
    public enum class_5596 {
        field_27377
    }
}
