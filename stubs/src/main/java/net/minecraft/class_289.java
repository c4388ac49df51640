// Stand-in for Minecraft 1.20.1's Tessellator: each draw keeps its batch of vertices.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_289 {
    private static final class_289 INSTANCE = new class_289();
    /** Host side: every batch drawn so far. */
    public final List<List<class_287.Vertex>> batches = new ArrayList<>();
    private final class_287 buffer = new class_287();

    public static class_289 method_1348() {
        return INSTANCE;
    }

    public class_287 method_1349() {
        return buffer;
    }

    public void method_1350() {
        batches.add(buffer.end());
    }
}
