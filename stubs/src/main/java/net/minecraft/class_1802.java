// Stand-in for Minecraft 1.20.1's Items (honeycomb; block items come with class_2246).
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_20414 = class_2378.method_10230(class_7923.field_41178,
            new class_2960("minecraft", "honeycomb"), new class_1792(new class_1792.class_1793()));

    static void bootstrap() {
    }
}
