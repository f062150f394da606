// Stand-in of the game's MinecraftClient, joined to its integrated server, for running this mod here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    public static class_310 instance;
    public class_746 field_1724;
    public final MinecraftServer server;

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }
}
