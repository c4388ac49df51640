// Stand-in for Minecraft 1.20.1's Waterloggable marker.
package net.minecraft;

public interface class_3737 {
}
