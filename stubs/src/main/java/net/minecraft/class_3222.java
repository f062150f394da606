// Stand-in of the game's ServerPlayerEntity, for running this mod here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;

    public class_3222(MinecraftServer server) {
        super(server.world, new class_1661());
        this.server = server;
    }

    public class_3218 method_51469() {
        return server.world;
    }

    public class_2168 method_64396() {
        return new class_2168(server, this, 0, false);
    }
}
