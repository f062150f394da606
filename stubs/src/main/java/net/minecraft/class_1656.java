// Stand-in of the game's PlayerAbilities, for running this mod here.
package net.minecraft;

public class class_1656 {
    public boolean field_7478, field_7479;
}
