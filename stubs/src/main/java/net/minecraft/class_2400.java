// Stand-in of the game's SimpleParticleType, for running this mod here.
package net.minecraft;

public record class_2400(String name) implements class_2394 {
    @Override
    public String toString() {
        return name;
    }
}
