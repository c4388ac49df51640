// Stand-in for Minecraft 1.20.1's ItemPlacementContext: the position is the one beside the clicked face.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1937 world, class_1657 player, class_3965 hit) {
        super(world, player, hit);
    }

    @Override
    public class_2338 method_8037() {
        return super.method_8037().method_10093(method_8038());
    }
}
