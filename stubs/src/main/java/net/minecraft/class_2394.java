// Stand-in of the game's ParticleEffect, for running this mod here.
package net.minecraft;

public interface class_2394 {
}
