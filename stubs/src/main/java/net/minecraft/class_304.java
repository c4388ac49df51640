// Stand-in for Minecraft 1.20.1's KeyBinding: counts the presses the host reports.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
    }

    /** Host side: the key's name. */
    public String getTranslationKey() {
        return translationKey;
    }

    /** Host side: the user presses the key. */
    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
