// Stand-in for Minecraft 1.20.1's Registries; first use bootstraps the vanilla blocks and items.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(new class_2960("minecraft", "air"));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(null);
    public static final class_2378<class_1761> field_44687 = new class_2378<>(null);

    static {
        class_2246.bootstrap();
        class_1802.bootstrap();
    }
}
