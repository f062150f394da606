// Stand-in of the game's EquipmentSlot, for running this mod here.
package net.minecraft;

public enum class_1304 {
    field_6173, field_6171
}
