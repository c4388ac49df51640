// Stand-in for Minecraft 1.20.1's ItemGroup: its entries are filled by running its entries collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
        this.displayName = displayName;
        this.icon = icon;
        this.entryCollector = entryCollector;
    }

    /** Host side: the tab's title. */
    public class_2561 getDisplayName() {
        return displayName;
    }

    /** Host side: the tab's icon. */
    public class_1799 getIcon() {
        return icon.get();
    }

    /** Host side: fills the tab as the creative inventory does when it opens. */
    public List<class_1799> getDisplayStacks() {
        // Reruns the collector on every call and keeps duplicate stacks, whereas Minecraft throws
        // when the same stack is added twice.
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(new class_8128(), new class_7704() {
            @Override
            public void method_45421(class_1935 item) {
                stacks.add(new class_1799(item));
            }

            @Override
            public void method_45420(class_1799 stack) {
                stacks.add(stack);
            }
        });
        return stacks;
    }

    public enum class_7915 {
        field_41049
    }

    public static final class class_8128 {
    }

    public interface class_7704 {
        void method_45421(class_1935 item);

        void method_45420(class_1799 stack);
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        /**
         * The row and column are ignored here, whereas Minecraft uses them to place the tab.
         */
        public class_7913(class_7915 row, int column) {
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, icon, entryCollector);
        }
    }
}
