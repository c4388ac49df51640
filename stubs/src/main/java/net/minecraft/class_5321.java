// Stand-in for Minecraft 1.20.1's RegistryKey: the id of a value in a registry.
package net.minecraft;

public final class class_5321<T> {
    final class_2960 id;

    private class_5321(class_2960 id) {
        this.id = id;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(id);
    }

    static <T> class_5321<T> root(class_2960 id) {
        return new class_5321<>(id);
    }
}
