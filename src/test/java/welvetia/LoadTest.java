/*
 * Checks what loading registers: Game.load runs only once per JVM however many tests call it,
 * after which the stub registries hold the item, the group entries, the payload in both
 * directions, the translated name and the key bindings.
 */
package welvetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import java.util.List;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: what the mod registers when the host loads it from fabric.mod.json. */
class LoadTest {
    @Test
    void serverSideRegistersItemGroupEntryAndPayload() {
        Game.load();
        assertEquals(1, Game.omnitrix().maxCount);
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        // A fresh entries object gets only what that group's listeners add, so equality means the
        // Omnitrix is the only entry.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        assertEquals(List.of(Game.omnitrix()), tools.items);
        class_2960 payload = class_2960.method_60655("omnitrix-activation-command-y6denqne", "transform");
        assertTrue(PayloadTypeRegistry.playC2S().codecs().containsKey(payload));
        assertTrue(PayloadTypeRegistry.playS2C().codecs().containsKey(payload));
        assertEquals("Omnitrix", class_2561.method_43471("item.omnitrix-activation-command-y6denqne.welvetia").getString());
    }

    @Test
    void clientSideBindsXCAndZWithTranslatedNames() {
        Game.load();
        // REGISTERED is static and filled once, so this is the registration order; each GLFW key
        // code is printed as its letter.
        assertEquals(List.of("X Transform", "C Cycle Forms Forward", "Z Cycle Forms Back"), KeyBindingHelper.REGISTERED.stream()
                .map(key -> (char) key.code + " " + class_2561.method_43471(key.translationKey).getString()).toList());
        KeyBindingHelper.REGISTERED.forEach(key -> assertEquals("key.categories.gameplay", key.category));
    }
}
