// Stand-in of the game's SoundEvent, for running this mod here.
package net.minecraft;

public record class_3414(String id) {
}
