// Stand-in of the game's StatusEffect, for running this mod here.
package net.minecraft;

public record class_1291(String name) {
    @Override
    public String toString() {
        return name;
    }
}
