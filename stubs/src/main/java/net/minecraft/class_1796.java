// Stand-in of the game's ItemCooldownManager, for running this mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public void update() {
        tick++;
    }

    public void method_62835(class_1799 stack, int duration) {
        // Cooldowns are keyed by item here, while the game keys them by cooldown group.
        ends.put(stack.method_7909(), tick + duration);
    }

    public boolean method_7904(class_1799 stack) {
        return ends.getOrDefault(stack.method_7909(), 0) > tick;
    }
}
