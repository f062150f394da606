// Stand-in of the game's Inventory, for running this mod here.
package net.minecraft;

public interface class_1263 {
    class_1799 method_5438(int slot);

    int method_5439();
}
