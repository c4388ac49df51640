// Stand-in for Minecraft 1.20.1's ItemStack: item, count and damage.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        // An empty stack gives null here, whereas Minecraft gives air.
        return method_7960() ? null : item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7919() {
        return damage;
    }

    /** Host side: a worn tool. */
    public void setDamage(int damage) {
        this.damage = damage;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    /**
     * Unlike Minecraft, this skips neither creative players nor client worlds and makes no
     * Unbreaking roll.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> onBreak) {
        if (method_7936() <= 0) {
            return;
        }
        damage += amount;
        if (damage >= method_7936()) {
            onBreak.accept(entity);
            method_7934(1);
            damage = 0;
        }
    }
}
