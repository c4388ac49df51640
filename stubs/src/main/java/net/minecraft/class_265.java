// Stand-in for Minecraft 1.20.1's VoxelShape: one box in block units.
package net.minecraft;

/**
 * One box only, whereas Minecraft's VoxelShape can join many boxes.
 */
public final class class_265 {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    boolean isFullCube() {
        return minX == 0 && minY == 0 && minZ == 0 && maxX == 1 && maxY == 1 && maxZ == 1;
    }
}
