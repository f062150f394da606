// Stand-in of the game's Registry, for running this mod here.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
    Map<class_2960, T> entries();

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.entries().put(key.value(), entry);
        return entry;
    }
}
