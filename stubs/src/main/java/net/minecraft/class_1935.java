// Stand-in of the game's ItemConvertible, for running this mod here.
package net.minecraft;

public interface class_1935 {
}
