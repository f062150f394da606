// Stand-in of the game's NbtCompound, for running this mod here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }

    public Optional<Long> method_10537(String key) {
        return get(key, Number.class).map(Number::longValue);
    }

    public Optional<Integer> method_10550(String key) {
        return get(key, Number.class).map(Number::intValue);
    }

    public Optional<class_2499> method_10554(String key) {
        return get(key, class_2499.class);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    /**
     * Booleans are kept as Boolean objects, so this misses numbers and the number getters miss
     * booleans, unlike NbtCompound, which stores booleans as bytes.
     */
    public Optional<Boolean> method_10577(String key) {
        return get(key, Boolean.class);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return values.put(key, element) instanceof class_2520 old ? old : null;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 element ? element.copy() : value));
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
