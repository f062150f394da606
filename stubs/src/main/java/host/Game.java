// Example host, in place of Fabric Loader and the game: loads the mod from fabric.mod.json, builds the scene and plays a player's inputs.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;
import welvetia.item.AbilityHelpers;

public class Game {
    public static final class_2960 OMNITRIX_ID = class_2960.method_60655("omnitrix-activation-command-y6denqne", "welvetia");
    private static final Map<String, Integer> KEYS = Map.of("x", GLFW.GLFW_KEY_X, "c", GLFW.GLFW_KEY_C, "z", GLFW.GLFW_KEY_Z);
    private static boolean loaded;

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.world;
    public final class_310 client = new class_310(server);
    public final class_1309 mob = new class_1309(world, "mob", 0.6f, 1.95f, 1.74f);
    public class_3222 player;
    private String customData;

    /** Fabric Loader's part, once a run: every mod's lang file, each main entrypoint, then each client entrypoint. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(Game.class.getClassLoader().getResources("fabric.mod.json"))) mods.add(read(url));
            for (JsonObject mod : mods) {
                // The game reads language files from resource packs for the chosen language; here
                // only each mod's en_us file is read from the classpath.
                URL lang = Game.class.getClassLoader().getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (lang != null) read(lang).entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
            // Each entry is read as a plain class name; Fabric Loader also accepts objects with an
            // adapter and a value, which this does not read.
            for (JsonObject mod : mods) for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
            // Fabric Loader runs client entrypoints only in a client environment; here they run on
            // every load, after the main ones.
            for (JsonObject mod : mods) for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    public static class_1792 omnitrix() {
        return class_7923.field_41178.entries().get(OMNITRIX_ID);
    }

    private static String idOf(class_1935 item) {
        return class_7923.field_41178.entries().entrySet().stream().filter(e -> e.getValue() == item).map(e -> e.getKey().toString()).findFirst().orElse("?");
    }

    /** What the mods registered: items, item groups, payloads and key bindings. */
    public static List<String> report() {
        List<String> lines = new ArrayList<>();
        class_7923.field_41178.entries().forEach((id, item) -> lines.add("item " + id + ": "
                + class_2561.method_43471("item." + id.namespace() + "." + id.path()).getString() + ", stack size " + item.maxCount));
        ItemGroupEvents.EVENTS.forEach((group, event) -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            event.invoker().modifyEntries(entries);
            lines.add("item group " + group.value() + ": " + entries.items.stream().map(Game::idOf).toList());
        });
        PayloadTypeRegistry.playC2S().codecs().keySet().forEach(id -> lines.add("payload to the server: " + id));
        PayloadTypeRegistry.playS2C().codecs().keySet().forEach(id -> lines.add("payload to the client: " + id));
        KeyBindingHelper.REGISTERED.forEach(key -> lines.add("key " + (char) key.code + ": "
                + class_2561.method_43471(key.translationKey).getString() + " (" + key.category + ")"));
        return lines;
    }

    /** The scene of design.md, with the mod loaded. */
    public Game() {
        load();
        class_304.unpressAll();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) world.blocks.put(new class_2338(x, -1, z), class_2246.field_10340.method_9564());
            for (int y = 0; y <= 3; y++) world.blocks.put(new class_2338(x, y, 6), class_2246.field_10340.method_9564());
        }
        world.blocks.put(new class_2338(3, 0, 0), class_2246.field_10091.method_9564());
        mob.x = 0.5;
        mob.z = 4.5;
        world.entities.add(mob);
        join(new class_3222(server));
        player.inventory.stacks[0] = new class_1799(omnitrix());
        customData = data().toString();
    }

    /** The player enters the world at the spawn point, and the client plays as that player. */
    private void join(class_3222 newPlayer) {
        world.entities.remove(player);
        player = newPlayer;
        player.x = 0.5;
        player.z = 0.5;
        server.player = player;
        world.entities.add(player);
        client.field_1724 = new class_746(player);
    }

    /** The custom data of the first Omnitrix in the player's inventory. */
    public class_2487 data() {
        for (class_1799 stack : player.inventory.stacks) {
            if (stack.method_31574(omnitrix())) return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        }
        return new class_2487();
    }

    /** One game tick: server tasks, time, effects, the inventory, the server's and the client's end of tick, and what the client sent meanwhile. */
    public void tick() {
        server.runTasks();
        world.time++;
        player.tickEffects();
        mob.tickEffects();
        player.method_7357().update();
        class_1661 inventory = player.inventory;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            class_1304 slot = i == inventory.selected ? class_1304.field_6173 : i == class_1661.OFF_HAND ? class_1304.field_6171 : null;
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, world, player, slot);
        }
        // In the game, server and client tick on separate threads and packets cross a connection;
        // here both end-of-tick events run in one call, and the second runTasks handles what the
        // client sent.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        server.runTasks();
    }

    public void press(String key) {
        class_304.onKeyPressed(KEYS.get(key));
    }

    public void die() {
        class_3222 old = player;
        old.health = 0;
        class_3222 fresh = new class_3222(server);
        fresh.scale = old.scale;
        if (world.keepInventory) {
            System.arraycopy(old.inventory.stacks, 0, fresh.inventory.stacks, 0, old.inventory.stacks.length);
            fresh.inventory.selected = old.inventory.selected;
        } else {
            // The game drops the inventory as item entities in the world; here the stacks are only
            // emptied and a line is logged.
            Arrays.fill(old.inventory.stacks, class_1799.field_8037);
            world.log("player dropped the inventory");
        }
        world.log("player died and respawned");
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, fresh, false);
        join(fresh);
    }

    public List<String> tooltip(boolean advanced) {
        List<String> lines = new ArrayList<>();
        class_1799 stack = player.method_6047();
        if (!stack.method_7960()) {
            stack.method_7909().method_67187(stack, new class_1792.class_9635() {
            }, new class_10712(), text -> lines.add(text.getString()), () -> advanced);
        }
        return lines;
    }

    /** Plays the inputs in order, each followed by one tick, and answers what each changed. */
    public List<String> play(String... words) {
        List<String> out = new ArrayList<>();
        Iterator<String> in = Arrays.asList(String.join(" ", words).trim().split("\\s+")).iterator();
        while (in.hasNext()) {
            String word = in.next(), input = word;
            class_1799 held = player.method_6047();
            List<String> shown = new ArrayList<>();
            switch (word) {
                case "x", "c", "z" -> press(word);
                case "use" -> {
                    if (!held.method_7960()) held.method_7909().method_7836(world, player, class_1268.field_5808);
                }
                case "hit" -> {
                    if (!held.method_7960()) held.method_7909().method_7873(held, mob, player);
                }
                case "sneak", "stand" -> player.sneaking = word.equals("sneak");
                case "slot" -> {
                    player.inventory.selected = Integer.parseInt(in.next());
                    input += " " + player.inventory.selected;
                }
                case "offhand" -> {
                    player.inventory.stacks[player.inventory.selected] = player.method_6079();
                    player.inventory.stacks[class_1661.OFF_HAND] = held;
                }
                case "tp" -> {
                    player.x = Double.parseDouble(in.next());
                    player.y = Double.parseDouble(in.next());
                    player.z = Double.parseDouble(in.next());
                    input += " " + player.method_19538();
                }
                case "look" -> {
                    player.yaw = Float.parseFloat(in.next());
                    player.pitch = Float.parseFloat(in.next());
                    input += " " + player.yaw + " " + player.pitch;
                }
                case "wait" -> {
                    int ticks = Integer.parseInt(in.next());
                    input += " " + ticks;
                    for (int i = 0; i < ticks; i++) tick();
                }
                case "rain" -> world.log((world.raining = !world.raining) ? "rain starts" : "rain stops");
                case "die" -> die();
                case "tooltip" -> shown = tooltip(true);
                case "climb" -> shown = List.of("climbLikeSpider answers " + AbilityHelpers.climbLikeSpider(world, player));
                default -> {
                    out.add("> " + word + ": unknown input, skipped");
                    continue;
                }
            }
            tick();
            out.add("> " + input);
            Set<String> lines = new LinkedHashSet<>(shown);
            lines.addAll(world.events);
            world.particles.forEach((kind, count) -> lines.add(count + " particles of " + kind));
            world.events.clear();
            world.particles.clear();
            String data = data().toString();
            if (!data.equals(customData)) lines.add("custom data " + (customData = data));
            lines.forEach(line -> out.add("  " + line));
        }
        return out;
    }

    public static void main(String[] args) {
        load();
        report().forEach(System.out::println);
        if (args.length > 0) new Game().play(args).forEach(System.out::println);
    }
}
