// Stand-in game host: loads the mod through fabric.mod.json, then plays the game's part for commands read from standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1893;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_953;

public class StandInHost {
    private static final String USAGE = "usage: status | give | enchant riptide|multishot LEVEL | damage N | sneak on|off | creative on|off"
            + " | look YAW PITCH | use | mob X Y Z | block X Y Z | tick N | save | load | tooltip [shift] [advanced] | render [DELTA]";
    private static boolean loaded;
    public final class_3218 world = new class_3218();
    public final class_1657 player = new class_1657(world);
    private final Map<class_3857, class_2487> saved = new LinkedHashMap<>();

    public StandInHost() {
        load();
        world.entities.add(player);
        player.inventory[0] = new class_1799(item());
    }

    public static void main(String[] args) throws Exception {
        StandInHost host = new StandInHost();
        class_7923.field_41178.entries.forEach((key, item) -> System.out.println(
                "item " + key.id() + " (" + item + "): max count " + item.maxCount + ", max damage " + item.maxDamage));
        class_7923.field_41177.entries.forEach((key, type) -> System.out.println(
                "entity type " + key.id() + ", tracked within " + type.trackRangeChunks + " chunks, renderer " + renderer(type).getClass().getName()));
        System.out.println("Combat tab: " + combatTab());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                host.run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println(e + "\n" + USAGE);
            }
            host.flush("  ");
        }
    }

    private static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            JsonObject mod = read("/fabric.mod.json");
            JsonObject lang = read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                lang.entrySet().forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
            }
            // Main entrypoints run before client ones, both in this one process, as in a game
            // client; a class that is neither kind fails the cast below.
            for (String side : List.of("main", "client")) {
                for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                    Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer main) {
                        main.onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the mod", e);
        }
    }

    private static JsonObject read(String resource) throws Exception {
        try (InputStream in = StandInHost.class.getResourceAsStream(resource)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    public static class_1792 item() {
        return class_7923.field_41178.entries.values().iterator().next();
    }

    public static List<class_1792> combatTab() {
        List<class_1792> items = new ArrayList<>();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(listener -> listener.modifyEntries(items::add));
        return items;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class_953 renderer(class_1299<?> type) {
        return ((class_5617) EntityRendererRegistry.FACTORIES.get(type)).create(new class_5617.class_5618());
    }

    @SuppressWarnings("unchecked")
    public static class_4597 draw(class_3857 shell, float delta, class_4587 matrices) {
        class_953<class_3857> renderer = renderer(shell.type);
        var state = renderer.method_55269();
        renderer.method_62548(shell, state, delta);
        class_4597 drawn = new class_4597();
        renderer.method_62550(state, matrices, drawn, 0xF000F0);
        return drawn;
    }

    public List<class_3857> shells() {
        return world.entities.stream().filter(e -> e instanceof class_3857).map(e -> (class_3857) e).toList();
    }

    public void run(String... command) {
        class_1799 held = player.inventory[0];
        switch (command[0]) {
            case "status" -> {
                out("player at " + player.method_19538() + " velocity " + player.velocity);
                for (int i = 0; i < player.inventory.length; i++) {
                    if (!player.inventory[i].method_7960()) {
                        out("slot " + i + ": " + player.inventory[i]);
                    }
                }
                world.entities.stream().filter(e -> e != player).forEach(e -> out(e.toString()));
            }
            case "give" -> player.method_7394(new class_1799(item()));
            case "enchant" -> held.enchantments.put(world.method_30530(class_7924.field_41265)
                    .method_31140(command[1].equals("riptide") ? class_1893.field_9104 : class_1893.field_9108), Integer.parseInt(command[2]));
            case "damage" -> held.method_7974(Integer.parseInt(command[1]));
            case "sneak" -> player.sneaking = command[1].equals("on");
            case "creative" -> player.field_7477 = command[1].equals("on");
            case "look" -> {
                player.yaw = Float.parseFloat(command[1]);
                player.pitch = Float.parseFloat(command[2]);
            }
            case "use" -> {
                if (held.method_7960()) {
                    out("nothing in hand");
                    return;
                }
                out(held.method_7909().method_7836(world, player, class_1268.MAIN_HAND) + "; held " + held + "; player velocity " + player.velocity);
            }
            case "mob" -> {
                class_1309 mob = new class_1309(world);
                mob.method_5814(Double.parseDouble(command[1]), Double.parseDouble(command[2]), Double.parseDouble(command[3]));
                world.method_8649(mob);
            }
            case "block" -> world.blocks.add(List.of(Integer.parseInt(command[1]), Integer.parseInt(command[2]), Integer.parseInt(command[3])));
            case "tick" -> {
                for (int i = Integer.parseInt(command[1]); i > 0; i--) {
                    world.tick();
                    flush("tick " + world.time + ": ");
                }
            }
            case "save" -> {
                saved.clear();
                for (class_3857 shell : shells()) {
                    class_2487 nbt = new class_2487();
                    shell.method_5652(nbt);
                    saved.put(shell, nbt);
                    out(shell.name() + " saved " + nbt);
                }
            }
            case "load" -> {
                // Each shell is rebuilt from the data method_5652 wrote, but position and velocity
                // are copied straight from the old object rather than read back from NBT as the
                // game does.
                saved.forEach((old, nbt) -> {
                    world.entities.remove(old);
                    class_3857 shell = (class_3857) old.type.create(world);
                    shell.method_5749(nbt);
                    shell.method_5814(old.x, old.y, old.z);
                    shell.velocity = old.velocity;
                    world.method_8649(shell);
                });
                saved.clear();
            }
            case "tooltip" -> {
                List<String> flags = List.of(command);
                class_437.shift = flags.contains("shift");
                held.method_7909().method_67187(held, new class_1792.class_9635(), new class_10712(),
                        text -> out(text.toString()), new class_1836(flags.contains("advanced")));
                class_437.shift = false;
            }
            case "render" -> {
                float delta = command.length > 1 ? Float.parseFloat(command[1]) : 0;
                for (class_3857 shell : shells()) {
                    class_4587 matrices = new class_4587();
                    int before = matrices.stack.size();
                    class_4597 drawn = draw(shell, delta, matrices);
                    out(shell.name() + " age " + shell.field_6012 + " delta " + delta + ": drew " + drawn.item + ", stack depth "
                            + before + " -> " + matrices.stack.size() + ", matrix\n" + drawn.matrix.toString(new DecimalFormat(" 0.000;-0.000")));
                }
            }
            default -> out(USAGE);
        }
    }

    private void flush(String prefix) {
        world.events.forEach(event -> out(prefix + event));
        world.events.clear();
    }

    private static void out(String line) {
        System.out.println(line);
    }
}
