// Stand-in of the game's LivingEntity, for running this mod here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1937 world, String name, float width, float height, float eyeHeight) {
        super(world, name, width, height, eyeHeight);
    }

    /** Counts each effect down by one tick; one that runs out is removed. */
    public void tickEffects() {
        effects.values().removeIf(effect -> {
            if (--effect.duration > 0) return false;
            world.log(name + " loses " + effect.effect.comp_349());
            return true;
        });
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        if (effects.remove(effect) == null) return false;
        world.log(name + " loses " + effect.comp_349());
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    /**
     * This always replaces the effect and answers true, while the game may keep a stronger
     * existing effect.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        world.log(name + " gets " + effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    /**
     * This subtracts amount raw and always answers true, while the game applies armor and immunity
     * first.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        world.log(name + " hurt by " + amount + ": health " + health + " -> " + (health -= amount));
        return true;
    }
}
