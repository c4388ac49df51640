// Stand-in for Minecraft 1.20.1's World: block states by position, block updates, and what a
// player would see or hear (sounds, world events, particles, dropped stacks) kept in lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_1937 implements class_4538 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<Integer> worldEvents = new ArrayList<>();
    public final List<class_243> particles = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Set<List<Integer>> unloadedChunks = new HashSet<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    /**
     * Unlike Minecraft, a position outside the build height is stored like any other.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 oldState = method_8320(pos);
        if (oldState == state) {
            return false;
        }
        states.put(pos, state);
        if (!field_9236) {
            state.method_26204().method_9615(state, this, pos, oldState, false);
        }
        if ((flags & 1) != 0) {
            for (class_2350 direction : class_2350.values()) {
                method_8492(pos.method_10093(direction), oldState.method_26204(), pos);
            }
        }
        return true;
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, sourceBlock, sourcePos, false);
    }

    /**
     * Unlike Minecraft, no break world event is recorded and the drop is the block's own item
     * rather than its loot. The position always becomes air, even where a fluid was.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_27852(class_2246.field_10124)) {
            return false;
        }
        if (drop) {
            class_2248.method_9577(this, pos, new class_1799(state.method_26204()));
        }
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_22340(class_2338 pos) {
        return !unloadedChunks.contains(chunkOf(pos));
    }

    /** Host side: the chunk holding pos is no longer loaded. */
    public void unloadChunk(class_2338 pos) {
        unloadedChunks.add(chunkOf(pos));
    }

    private static List<Integer> chunkOf(class_2338 pos) {
        return List.of(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_20290(int eventId, class_2338 pos, int data) {
        worldEvents.add(eventId);
    }

    public void method_8406(class_2390 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(new class_243(x, y, z));
    }
}
