// Stand-in of the game's ClientPlayerEntity: it sees the server player's inventory, for running this mod here.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1657 serverPlayer) {
        super(serverPlayer.world, serverPlayer.inventory);
    }
}
