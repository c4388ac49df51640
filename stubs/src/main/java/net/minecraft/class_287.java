// Stand-in for Minecraft 1.20.1's BufferBuilder: keeps the vertices of the batch being built.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {
    /** One vertex: position after the matrix, colour, and normal after the normal matrix. */
    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha, Vector3f normal) {
    }

    private final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private float[] color;
    private Vector3f normal;

    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
        // Ignores the draw mode and format, and does not throw when a batch is already being
        // built, as the game does.
        vertices.clear();
    }

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public class_287 method_22915(float red, float green, float blue, float alpha) {
        color = new float[] {red, green, blue, alpha};
        return this;
    }

    public class_287 method_23763(Matrix3f matrix, float x, float y, float z) {
        normal = matrix.transform(new Vector3f(x, y, z));
        return this;
    }

    public void method_1344() {
        vertices.add(new Vertex(position.x, position.y, position.z, color[0], color[1], color[2], color[3], normal));
    }

    List<Vertex> end() {
        List<Vertex> batch = List.copyOf(vertices);
        vertices.clear();
        return batch;
    }
}
