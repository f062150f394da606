// Stand-in of the game's TooltipType, for running this mod here.
package net.minecraft;

public interface class_1836 {
    boolean method_8035();
}
