// Stand-in for Cloth Config's ConfigCategory: its entries in the order added.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public final class ConfigCategory {
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    /** Host side: the entries shown in the tab. */
    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }
}
