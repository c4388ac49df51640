// Stand-in for Minecraft 1.20.1's Fluid (with FlowableFluid's getStill).
package net.minecraft;

public final class class_3611 {
    private final class_3610 state = new class_3610(this);

    public class_3610 method_15785() {
        return state;
    }

    public class_3610 method_15729(boolean falling) {
        return state;
    }
}
