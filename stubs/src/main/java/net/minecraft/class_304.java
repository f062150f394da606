// Stand-in of the game's KeyBinding, for running this mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_KEY = new HashMap<>();
    public final String translationKey, category;
    public final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        BY_KEY.put(code, this);
    }

    /** Queues a press on the binding bound to this key, if any. */
    public static void onKeyPressed(int code) {
        class_304 binding = BY_KEY.get(code);
        if (binding != null) binding.timesPressed++;
    }

    public static void unpressAll() {
        BY_KEY.values().forEach(binding -> binding.timesPressed = 0);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
