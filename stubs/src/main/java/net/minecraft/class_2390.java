// Stand-in of the game's DustParticleEffect, for running this mod here.
package net.minecraft;

public record class_2390(int color, float scale) implements class_2394 {
    @Override
    public String toString() {
        return String.format("dust #%06x", color & 0xFFFFFF);
    }
}
