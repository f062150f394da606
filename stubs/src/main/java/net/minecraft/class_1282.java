// Stand-in of the game's DamageSource, for running this mod here.
package net.minecraft;

public record class_1282(class_1297 attacker) {
}
