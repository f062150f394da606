// Stand-in of the game's Text, for running this mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    /** The loaded lang files: translation key to text. */
    Map<String, String> LANGUAGE = new HashMap<>();

    static class_5250 method_43470(String string) {
        return new class_5250(string, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    String getString();
}
