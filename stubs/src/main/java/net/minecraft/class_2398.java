// Stand-in of the game's ParticleTypes, for running this mod here.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11240 = new class_2400("flame"), field_18306 = new class_2400("falling_water");
}
