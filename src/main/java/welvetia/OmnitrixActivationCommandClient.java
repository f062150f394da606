/*
 * Client side of the item's controls. Three key bindings (X transform, C cycle forward, Z cycle
 * back) are registered once, and an end-of-tick handler drains their queued presses. Presses are
 * forwarded only while the local player holds the item in either hand. Each press becomes one
 * ActionPayload byte (0, 1 or 2), and the server repeats the hand check itself.
 */
package welvetia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class OmnitrixActivationCommandClient implements ClientModInitializer {

    /**
     * Filled in by onInitializeClient before the tick handler is registered, and that handler
     * reads them on every tick.
     */
    public static class_304 TRANSFORM_KEY;
    public static class_304 CYCLE_FORWARD_KEY;
    public static class_304 CYCLE_BACK_KEY;

    @Override
    public void onInitializeClient() {
        TRANSFORM_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.omnitrix-activation-command-y6denqne.transform",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_X,
                "key.categories.gameplay"));

        CYCLE_FORWARD_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.omnitrix-activation-command-y6denqne.cycle_forward",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                "key.categories.gameplay"));

        CYCLE_BACK_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.omnitrix-activation-command-y6denqne.cycle_back",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Z,
                "key.categories.gameplay"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // There is no local player before joining a world, so nothing is checked or drained
            // then.
            if (client.field_1724 == null) return;

            class_1799 stack = client.field_1724.method_6047();
            boolean isCorrectSlot = stack.method_31574(OmnitrixActivationCommand.OmnitrixActivationCommand_ITEM);
            if (!isCorrectSlot) {
                stack = client.field_1724.method_6079();
                isCorrectSlot = stack.method_31574(OmnitrixActivationCommand.OmnitrixActivationCommand_ITEM);
            }
            if (!isCorrectSlot) {
                // Presses made while the item is not held are dropped, so they don't fire once it is.
                while (TRANSFORM_KEY.method_1436() || CYCLE_FORWARD_KEY.method_1436() || CYCLE_BACK_KEY.method_1436());
                return;
            }

            // Each method_1436 call consumes one queued press, so looping sends one payload per
            // press: two transform presses in one tick send two payloads. Transform presses go out
            // before cycle presses, so within a tick the server receives them in that order.
            while (TRANSFORM_KEY.method_1436()) {
                ClientPlayNetworking.send(new OmnitrixActivationCommand.ActionPayload((byte) 0));
            }

            while (CYCLE_FORWARD_KEY.method_1436()) {
                ClientPlayNetworking.send(new OmnitrixActivationCommand.ActionPayload((byte) 1));
            }

            while (CYCLE_BACK_KEY.method_1436()) {
                ClientPlayNetworking.send(new OmnitrixActivationCommand.ActionPayload((byte) 2));
            }
        });
    }
}
