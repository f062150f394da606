/*
 * Registers the item and runs its server-side controls. A one-byte payload type is registered for
 * both directions. A global receiver turns each payload into a dial step or a transform on
 * whichever hand holds the item. The dialed index is kept in the item's stored data under
 * AlienForm and indexes ALIEN_FORMS, while ActiveForm is read back on respawn. A per-tick hook
 * hands the server to the item class, and a respawn-copy hook resets the player's scale after a
 * death.
 */
package welvetia;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import welvetia.item.AbilityHelpers;
import welvetia.item.OmnitrixActivationCommandItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OmnitrixActivationCommand implements ModInitializer {
	public static final String MOD_ID = "omnitrix-activation-command-y6denqne";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Set once in onInitialize. The payload receiver, the respawn hook and the client tick handler
	 * all compare held stacks against this instance, so they only match anything after
	 * registration has run.
	 */
	public static class_1792 OmnitrixActivationCommand_ITEM;

	/**
	 * Keys in the item's stored data compound: AlienForm holds the dialed index, and ActiveForm is
	 * read on respawn to decide whether scale flags get cleared.
	 */
	private static final String ALIEN_FORM_KEY = "AlienForm";
	private static final String TRANSFORMED_KEY = "Transformed";
	private static final String ACTIVE_FORM_KEY = "ActiveForm";

	/**
	 * Dial order: a stored AlienForm value is a position in this array, so reordering or inserting
	 * entries changes which form an already saved index selects.
	 */
	private static final String[] ALIEN_FORMS = {
			"Heatblast", "Wildmutt", "Diamondhead", "XLR8",
			"Grey Matter", "Four Arms", "Stinkfly", "Ripjaws",
			"Upgrade", "Ghostfreak", "Human"
	};

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Omnitrix Activation Command Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "welvetia");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// The settings are keyed here, and registerItem applies the same key again before building
		// the item.
		OmnitrixActivationCommand_ITEM = registerItem(itemKey, OmnitrixActivationCommandItem::new,
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register((FabricItemGroupEntries entries) ->
				entries.method_45421(OmnitrixActivationCommand_ITEM));

		// Register Networking payloads
		PayloadTypeRegistry.playS2C().register(ActionPayload.ID, ActionPayload.CODEC);
		// Registered in both directions, though only client-to-server traffic is handled here.
		// That registration has to exist before the receiver below is registered for the same ID.
		PayloadTypeRegistry.playC2S().register(ActionPayload.ID, ActionPayload.CODEC);

		// Receive cycle/transform actions from keybinds
		ServerPlayNetworking.registerGlobalReceiver(ActionPayload.ID, (payload, context) -> {
			// Networking callbacks are handed to the server thread before they touch the player or
			// the item stack.
			context.server().execute(() -> {
				class_3222 player = context.player();
				class_1799 stack = player.method_6047();
				// The main hand is checked before the off hand, so if both hold the item only the
				// main-hand stack is read and updated.
				boolean isCorrectSlot = stack.method_31574(OmnitrixActivationCommand_ITEM);
				if (!isCorrectSlot) {
					stack = player.method_6079();
					isCorrectSlot = stack.method_31574(OmnitrixActivationCommand_ITEM);
				}
				if (!isCorrectSlot) return;

				// Read into a compound, which is empty when the stack has no stored data. Edits
				// reach the stack only when written back with method_57379, as the cycle branches
				// do.
				class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

				// A missing key gives 0, which is Heatblast.
				int currentForm = nbt.method_10550(ALIEN_FORM_KEY).orElse(0);

				// action: 0 = transform, 1 = cycle forward, 2 = cycle backward
				if (payload.action() == 1) {
					// Adding the length before the modulo keeps the result non-negative. Forward
					// from Human: 10 + 1 + 11 = 22, and 22 % 11 = 0, so the dial wraps to
					// Heatblast.
					currentForm = (currentForm + 1 + ALIEN_FORMS.length) % ALIEN_FORMS.length;
					nbt.method_10569(ALIEN_FORM_KEY, currentForm);
					stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
					player.method_7353(class_2561.method_43470("Omnitrix Dialed: " + ALIEN_FORMS[currentForm]).method_27692(class_124.field_1060), true);
					// Same sound as the backward dial but at pitch 1.2 instead of 0.9, so the two
					// directions sound different.
					player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14725.comp_349(), class_3419.field_15248, 0.7f, 1.2f);
				} else if (payload.action() == 2) {
					// Backward from Heatblast: 0 - 1 + 11 = 10, so the dial wraps to Human.
					currentForm = (currentForm - 1 + ALIEN_FORMS.length) % ALIEN_FORMS.length;
					nbt.method_10569(ALIEN_FORM_KEY, currentForm);
					stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
					player.method_7353(class_2561.method_43470("Omnitrix Dialed: " + ALIEN_FORMS[currentForm]).method_27692(class_124.field_1060), true);
					player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14725.comp_349(), class_3419.field_15248, 0.7f, 0.9f);
				} else {
					// Transform
					String selectedForm = ALIEN_FORMS[Math.max(0, Math.min(currentForm, ALIEN_FORMS.length - 1))];
					// The form name above used an index clamped to 0..10, so a stored 15 selects
					// Human and a negative value selects Heatblast. The type check guards the
					// cast, while the message and sound below play either way.
					if (stack.method_7909() instanceof OmnitrixActivationCommandItem) {
						((OmnitrixActivationCommandItem) stack.method_7909()).transformPlayer(player, selectedForm, stack);
					}
					player.method_7353(class_2561.method_43470("Transformed into " + selectedForm + "!").method_27692(class_124.field_1065), true);
					player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
							class_3417.field_14879, class_3419.field_15248, 0.8f, 0.8f);
				}
			});
		});

		// Calls the item class's restoreTickRate with the server at the end of every server tick.
		ServerTickEvents.END_SERVER_TICK.register(OmnitrixActivationCommandItem::restoreTickRate);

		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
			// alive is true for copies that are not deaths, such as returning from the End, and
			// those copies change nothing.
			if (alive) return;

			class_3218 world = newPlayer.method_51469();

			// Find the Omnitrix — check hands first, then all inventory slots
			class_1799 omnitrix = class_1799.field_8037;
			// Hands are searched before the inventory, and the main hand before the off hand.
			if (oldPlayer.method_6047().method_31574(OmnitrixActivationCommand_ITEM)) {
				omnitrix = oldPlayer.method_6047();
			} else if (oldPlayer.method_6079().method_31574(OmnitrixActivationCommand_ITEM)) {
				omnitrix = oldPlayer.method_6079();
			}

			// If no Omnitrix found in hands, check all slots
			if (omnitrix.method_7960()) {
				// Slots are scanned in index order, and the first matching stack wins.
				for (int i = 0; i < oldPlayer.method_31548().method_5439(); i++) {
					class_1799 slotStack = oldPlayer.method_31548().method_5438(i);
					if (slotStack.method_31574(OmnitrixActivationCommand_ITEM)) {
						omnitrix = slotStack;
						break;
					}
				}
			}

			// With no Omnitrix left on the old player (its items dropped at death), the form that set
			// the scale can't be read, so the scale is reset to 1.0 all the same.
			if (omnitrix.method_7960()) {
				AbilityHelpers.setScale(world, newPlayer, 1.0f);
				return;
			}

			class_2487 nbt = omnitrix.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
			// A missing ActiveForm matches neither name below, so no reset happens.
			String activeForm = nbt.method_10558(ACTIVE_FORM_KEY).orElse("");

			// Only these two forms trigger a reset; for any other form the new player's scale is
			// left unchanged here.
			if ("Grey Matter".equals(activeForm) || "Four Arms".equals(activeForm)) {
				AbilityHelpers.setScale(world, newPlayer, 1.0f);

				// Also clear the Scaled flag and ScaleExpiry on the new player's Omnitrix
				for (int i = 0; i < newPlayer.method_31548().method_5439(); i++) {
					// Every matching stack in the new player's inventory, not just the first, has
					// Scaled cleared and ScaleExpiry set to zero.
					class_1799 slotStack = newPlayer.method_31548().method_5438(i);
					if (slotStack.method_31574(OmnitrixActivationCommand_ITEM)) {
						class_2487 data = slotStack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
						data.method_10556("Scaled", false);
						data.method_10544("ScaleExpiry", 0L);
						slotStack.method_57379(class_9334.field_49628, class_9279.method_57456(data));
					}
				}
			}
		});

	}

	/**
	 * Keys the settings, builds the item through the factory, and registers it under the same key
	 * in the item registry. Returns the registered instance typed as T.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings) {
		class_1792.class_1793 itemSettings = settings.method_63686(key);
		T item = factory.apply(itemSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

	/**
	 * Payload for cycle/transform actions from keybinds.
	 * action: 0 = transform, 1 = cycle forward, 2 = cycle backward
	 */
	public record ActionPayload(byte action) implements class_8710 {
		/**
		 * One identifier, MOD_ID:transform, serves both directions, and the codec writes and reads
		 * only the single action byte.
		 */
		public static final class_8710.class_9154<ActionPayload> ID = new class_8710.class_9154<>(
				class_2960.method_60655(OmnitrixActivationCommand.MOD_ID, "transform"));
		public static final class_9139<class_9129, ActionPayload> CODEC = 
			class_9139.method_56434(
				class_9135.field_48548, ActionPayload::action,
				ActionPayload::new
			);

		/**
		 * Returning ID ties each payload instance to the type registered in onInitialize.
		 */
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}
}
