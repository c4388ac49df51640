// Stand-in for Minecraft 1.20.1's Properties (the few the mod uses).
package net.minecraft;

import java.util.List;

public final class class_2741 {
    public static final class_2769<class_2350.class_2351> field_12496 = new class_2769<>("axis", List.of(class_2350.class_2351.values()));
    public static final class_2746 field_12493 = new class_2746("attached");
    public static final class_2746 field_12508 = new class_2746("waterlogged");
}
