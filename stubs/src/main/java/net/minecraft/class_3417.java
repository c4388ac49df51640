// Stand-in for Minecraft 1.20.1's SoundEvents (the three the mod plays).
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_29543 = new class_3414();
    public static final class_3414 field_29542 = new class_3414();
    public static final class_6880<class_3414> field_14725 = new class_6880<>(new class_3414());
}
