// Stand-in for Minecraft 1.20.1's DrawContext.
package net.minecraft;

public class class_332 {
}
