// Stand-in of the game's BlockView, for running this mod here.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
