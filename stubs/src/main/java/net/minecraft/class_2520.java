// Stand-in of the game's NbtElement, for running this mod here.
package net.minecraft;

public interface class_2520 {
    class_2520 copy();
}
