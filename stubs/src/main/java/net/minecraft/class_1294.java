// Stand-in of the game's StatusEffects, for running this mod here.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5898 = of("absorption"), field_5900 = of("dolphins_grace"),
            field_5902 = of("levitation"), field_5904 = of("speed"), field_5905 = of("invisibility"),
            field_5906 = of("slow_falling"), field_5907 = of("resistance"), field_5909 = of("slowness"),
            field_5910 = of("strength"), field_5912 = of("glowing"), field_5913 = of("jump_boost"),
            field_5917 = of("haste"), field_5918 = of("fire_resistance"), field_5922 = of("saturation"),
            field_5923 = of("water_breathing"), field_5924 = of("regeneration"), field_5925 = of("night_vision");

    /**
     * Each holder here wraps a bare name, not an entry from the game's registry.
     */
    private static class_6880<class_1291> of(String name) {
        return new class_6880.class_6883<>(new class_1291(name));
    }
}
