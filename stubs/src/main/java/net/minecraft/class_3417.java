// Stand-in of the game's SoundEvents, for running this mod here.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14574 = new class_3414("block.stone.place"),
            field_14703 = new class_3414("block.beacon.activate"), field_14813 = new class_3414("entity.phantom.ambient"),
            field_14879 = new class_3414("entity.enderman.teleport"), field_15145 = new class_3414("item.flintandsteel.use"),
            field_15148 = new class_3414("entity.slime.squish_small"), field_15231 = new class_3414("entity.ghast.shoot"),
            field_15237 = new class_3414("block.water.ambient"), field_42603 = new class_3414("entity.sniffer.searching");
    /**
     * Registry entries in the game too, but here no registry stands behind the entry.
     */
    public static final class_6880.class_6883<class_3414> field_14725 = new class_6880.class_6883<>(new class_3414("block.note_block.chime")),
            field_15152 = new class_6880.class_6883<>(new class_3414("entity.generic.explode"));
}
