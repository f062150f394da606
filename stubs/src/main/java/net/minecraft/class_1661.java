// Stand-in of the game's PlayerInventory (36 slots and the off hand as slot 36), for running this mod here.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public static final int OFF_HAND = 36;
    public final class_1799[] stacks = new class_1799[37];
    public int selected;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }
}
