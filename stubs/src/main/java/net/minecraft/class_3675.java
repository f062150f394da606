// Stand-in of the game's InputUtil, for running this mod here.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
