// Stand-in of the game's DefaultedRegistry, for running this mod here.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
