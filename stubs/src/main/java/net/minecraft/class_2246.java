// Stand-in of the game's Blocks, for running this mod here.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false), field_10340 = new class_2248("stone", true),
            field_10006 = new class_2248("prismarine_bricks", true), field_10036 = new class_2248("fire", false),
            field_10091 = new class_2248("redstone_wire", false), field_10523 = new class_2248("redstone_torch", false);
}
