// Stand-in for Minecraft 1.20.1's Entity: its id, sneaking and the world it is in.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private boolean sneaking;
    private class_1937 world;

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /** Host side: the player holds or releases the sneak key. */
    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public class_1937 method_37908() {
        return world;
    }

    /** Host side: the entity is now in this world, as after joining or a dimension change. */
    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public class_2338 method_24515() {
        return new class_2338(0, 64, 0);
    }
}
