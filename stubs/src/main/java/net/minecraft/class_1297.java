// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private boolean sneaking;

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

    public class_2338 method_24515() {
        return new class_2338(0, 64, 0);
    }
}
