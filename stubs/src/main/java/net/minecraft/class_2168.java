// Stand-in of the game's ServerCommandSource, for running this mod here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, class_1297 entity, int level, boolean silent) {
    public class_2168 method_9206(int level) {
        return new class_2168(server, entity, level, silent);
    }

    public class_2168 method_9217() {
        return new class_2168(server, entity, level, true);
    }
}
