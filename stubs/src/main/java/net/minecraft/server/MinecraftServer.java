// Stand-in of the game's MinecraftServer: one world, one player, a task queue and a tick rate, for running this mod here.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer implements Executor {
    public final class_3218 world = new class_3218(this);
    public class_3222 player;
    public float tickRate = 20;
    private final class_2170 commandManager = new class_2170();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_2170 method_3734() {
        return commandManager;
    }

    /** The server's own command source, at permission level 4. */
    public class_2168 method_3739() {
        return new class_2168(this, null, 4, false);
    }

    /** Queues the task for the server's tick. */
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        while (!tasks.isEmpty()) tasks.remove().run();
    }
}
