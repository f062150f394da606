// Stand-in of the game's TooltipDisplayComponent, for running this mod here.
package net.minecraft;

public record class_10712() {
}
