// Stand-in for Cloth Config's config entry: a title and a value the user edits; a value outside
// the field's bounds is refused.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    private final class_2561 fieldName;
    private final T min;
    private final T max;
    private final Consumer<T> saveConsumer;
    private T value;

    public AbstractConfigListEntry(class_2561 fieldName, T value, T min, T max, Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.min = min;
        this.max = max;
        this.saveConsumer = saveConsumer;
    }

    public class_2561 getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    /** Host side: the user types or toggles a new value; false when it is out of bounds. */
    @SuppressWarnings("unchecked")
    public boolean setValue(T newValue) {
        Comparable<T> comparable = (Comparable<T>) newValue;
        if ((min != null && comparable.compareTo(min) < 0) || (max != null && comparable.compareTo(max) > 0)) {
            return false;
        }
        value = newValue;
        return true;
    }

    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }
}
