// Stand-in for Minecraft 1.20.1's Screen: init at a size, then its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    private final List<Object> children = new ArrayList<>();
    protected class_310 field_22787;
    public int field_22789;

    protected class_437(class_2561 title) {
    }

    /** Host side: what setScreen does with a new screen. */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** Host side: the widgets added by init. */
    public List<Object> children() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25420(class_332 context) {
    }
}
