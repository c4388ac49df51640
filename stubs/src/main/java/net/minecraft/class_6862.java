// Stand-in for Minecraft 1.20.1's TagKey; its members are held here, as a data pack would fill them.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    public final Set<T> values = new HashSet<>();
}
