// Stand-in for Minecraft 1.20.1's Block: builds its state manager from appendProperties.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build();
        defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public final class_2680 method_34725(class_2680 state) {
        class_2680 result = method_9564();
        for (class_2769<?> property : state.properties()) {
            if (result.method_28498(property)) {
                result = copy(result, state, property);
            }
        }
        return result;
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 to, class_2680 from, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }

    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (!world.field_9236 && !stack.method_7960()) {
            // Adds the stack to the world's drops list, where the game spawns an item entity
            // instead.
            world.drops.add(stack);
        }
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    @Override
    public class_1792 method_8389() {
        // A block with no item gives null here, unlike the game, which gives air.
        return BLOCK_ITEMS.get(this);
    }
}
