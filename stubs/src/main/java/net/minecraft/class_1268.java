// Stand-in of the game's Hand, for running this mod here.
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
