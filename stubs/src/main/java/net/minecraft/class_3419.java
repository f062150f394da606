// Stand-in of the game's SoundCategory, for running this mod here.
package net.minecraft;

public enum class_3419 {
    field_15248
}
