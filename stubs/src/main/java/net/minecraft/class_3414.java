// Stand-in for Minecraft 1.20.1's SoundEvent.
package net.minecraft;

public final class class_3414 {
}
