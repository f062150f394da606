// Stand-in of the game's Formatting, for running this mod here.
package net.minecraft;

public enum class_124 {
    field_1054, field_1060, field_1061, field_1064, field_1065, field_1075
}
