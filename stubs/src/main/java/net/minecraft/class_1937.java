// Stand-in of the game's World: blocks (air where unset), entities, time and rain, for running this mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    private final MinecraftServer server;
    private final class_8109 damageSources = new class_8109();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    /** What happened since the host last looked: sounds, messages, commands, blocks, damage, effects. */
    public final List<String> events = new ArrayList<>();
    public final Map<String, Integer> particles = new LinkedHashMap<>();
    public long time;
    public boolean raining, keepInventory = true;

    protected class_1937(boolean isClient, MinecraftServer server) {
        this.field_9236 = isClient;
        this.server = server;
    }

    public void log(String event) {
        events.add(event);
    }

    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        log("sound " + sound.id() + " pitch " + pitch);
    }

    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        log("sound " + sound.id() + " pitch " + pitch);
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public boolean method_8419() {
        return raining;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_27852(class_2246.field_10124)) blocks.remove(pos);
        else blocks.put(pos, state);
        log("block " + state.block.name + " at " + pos);
        return true;
    }

    public long method_8510() {
        return time;
    }

    /**
     * This is only logged here: no block breaks and no entity is hurt, unlike the game.
     */
    public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 type) {
        log("explosion of power " + power + " at " + new class_243(x, y, z));
    }

    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_27852(class_2246.field_10124);
    }

    /**
     * Any higher block in the column hides the sky here, whatever its kind, while the game reads
     * sky light.
     */
    public boolean method_8311(class_2338 pos) {
        return blocks.keySet().stream().noneMatch(p -> p.method_10263() == pos.method_10263()
                && p.method_10260() == pos.method_10260() && p.method_10264() > pos.method_10264());
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    /**
     * Only full cells of solid blocks count here, while the game also tests collision shapes and
     * entities.
     */
    public boolean method_8587(class_1297 entity, class_238 box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
                    if (method_8320(new class_2338(x, y, z)).block.solid) return false;
        return true;
    }

    /** Walks the blocks on the line from start to end and answers the first one that is not air. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start, end = context.end;
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] to = {end.field_1352, end.field_1351, end.field_1350};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            double d = to[i] - from[i];
            cell[i] = (int) Math.floor(from[i]);
            step[i] = d > 0 ? 1 : -1;
            delta[i] = Math.abs(1 / d);
            next[i] = d == 0 ? Double.POSITIVE_INFINITY : (d > 0 ? cell[i] + 1 - from[i] : from[i] - cell[i]) * delta[i];
        }
        int axis = -1;
        for (double t = 0; t <= 1; ) {
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            if (!method_22347(pos)) {
                double[] hit = new double[3];
                for (int i = 0; i < 3; i++) hit[i] = from[i] + (to[i] - from[i]) * t;
                if (axis >= 0) hit[axis] = step[axis] > 0 ? cell[axis] : cell[axis] + 1;
                return new class_3965(new class_243(hit[0], hit[1], hit[2]), axis < 0 ? class_2350.field_11036 : class_2350.entered(axis, step[axis]), pos, false);
            }
            axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            t = next[axis];
            next[axis] += delta[axis];
            cell[axis] += step[axis];
        }
        // A miss always names the up face here, while the game takes it from the ray's direction.
        return new class_3965(end, class_2350.field_11036, class_2338.method_49637(to[0], to[1], to[2]), true);
    }

    public enum class_7867 {
        field_40891
    }
}
