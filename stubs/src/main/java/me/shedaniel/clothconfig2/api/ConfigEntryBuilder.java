// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
    /**
     * Every start method here returns the same generic FieldBuilder, whereas Cloth Config has a
     * separate builder class per field type.
     */
    public FieldBuilder<Integer> startIntField(class_2561 fieldName, int value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Double> startDoubleField(class_2561 fieldName, double value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 fieldName, boolean value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<String> startStrField(class_2561 fieldName, String value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Integer> startIntSlider(class_2561 fieldName, int value, int min, int max) {
        return new FieldBuilder<>(fieldName, value).setMin(min).setMax(max);
    }
}
