// Stand-in for Cloth Config's ConfigCategory: its entries in the order added.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public final class ConfigCategory {
    private final class_2561 name;
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    ConfigCategory(class_2561 name) {
        this.name = name;
    }

    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    /** Host side: the category's tab title. */
    public class_2561 getCategoryKey() {
        return name;
    }

    /** Host side: the entries shown in the tab. */
    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }
}
