// Stand-in of the game's StatusEffectInstance, for running this mod here.
package net.minecraft;

public class class_1293 {
    public final class_6880<class_1291> effect;
    public final int amplifier;
    public int duration;

    /**
     * The ambient, particle and icon flags are dropped here, while the game keeps them on the
     * instance.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_5578() {
        return amplifier;
    }

    @Override
    public String toString() {
        return effect.comp_349() + " " + amplifier + (duration == Integer.MAX_VALUE ? " endless" : " for " + duration + " ticks");
    }
}
