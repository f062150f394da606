// Stand-in of the game's ComponentType, for running this mod here.
package net.minecraft;

public interface class_9331<T> {
}
