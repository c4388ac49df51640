// Stand-in for Minecraft 1.20.1's PlayerEntity: abilities and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1656 abilities = new class_1656();

    public class_1656 method_31549() {
        return abilities;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
