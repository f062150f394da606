/*
 * Implements an item whose state lives in the stack's NBT compound: the selected form index
 * (AlienForm), whether the holder is transformed, and the name of the active form. transformPlayer
 * writes Transformed and ActiveForm, strips the effects it knows and grants the chosen form's
 * effects, scale and flight. method_7836 then runs doAbility only when the form picked by
 * AlienForm equals the active one. method_7888 runs per stack per tick and handles timed state:
 * scale and spectator expiry, Diamondhead block timers, Ripjaws wetness, the Upgrade torch and
 * Ghostfreak invisibility; the XLR8 tick rate is static state that restoreTickRate must clear at
 * the end of every server tick.
 */
package welvetia.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * Instances hold no per-player fields; everything but the two static XLR8 flags lives in the
 * stack, so two of these stacks carry separate forms, timers and tracked blocks.
 */
public class OmnitrixActivationCommandItem extends class_1792 {
    /**
     * AlienForm is an index into ALIEN_FORMS picking a form, while ActiveForm holds the name
     * actually applied by transformPlayer; abilities need both to name the same form.
     */
    private static final String ALIEN_FORM_KEY = "AlienForm";
    private static final String TRANSFORMED_KEY = "Transformed";
    private static final String ACTIVE_FORM_KEY = "ActiveForm";
    /**
     * Scaled marks that setScale changed the player's size; ScaleExpiry is a world time after
     * which method_7888 resets the scale to 1.0, and 0 means no expiry (what Grey Matter and Four
     * Arms both write).
     */
    private static final String SCALED_KEY = "Scaled";
    private static final String SCALE_EXPIRY_KEY = "ScaleExpiry";

    /**
     * Acts only where field_9236 is false and the attacker is a class_1657, reading the same
     * Transformed and ActiveForm pair as method_7836; forms other than Heatblast and Ghostfreak
     * only reach the super call.
     */
    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().field_9236 && attacker instanceof class_1657) {
            // Because class_9279.field_49302 is the fallback, a stack with no stored data yields
            // an empty compound, so the orElse defaults apply: not transformed and an empty form
            // name.
            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            boolean transformed = nbt.method_10577(TRANSFORMED_KEY).orElse(false);
            String activeForm = nbt.method_10558(ACTIVE_FORM_KEY).orElse("");
            if (transformed) {
                if ("Heatblast".equals(activeForm)) {
                    // Set the target on fire for 4 seconds
                    target.method_5639(4.0f);
                    attacker.method_37908().method_8396(null, attacker.method_24515(), class_3417.field_15145, class_3419.field_15248, 0.7f, 1.8f);
                } else if ("Ghostfreak".equals(activeForm)) {
                    // Effect on the target for 4 seconds
                    target.method_6092(new class_1293(class_1294.field_5909, 80, 10, false, false, true));
                    attacker.method_37908().method_8396(null, attacker.method_24515(), class_3417.field_14813, class_3419.field_15248, 0.6f, 1.0f);
                }
            }
        }
        // Reached for every attacker and on both sides, whether or not a form effect fired.
        super.method_7873(stack, target, attacker);
    }
    /**
     * AlienForm stores an index into this array, so inserting or reordering entries changes which
     * form every existing stack selects. The switch labels in transformPlayer and doAbility must
     * match these spellings exactly; Human gets no bonus in either.
     */
    private static final String[] ALIEN_FORMS = {
        "Heatblast", "Wildmutt", "Diamondhead", "XLR8", "Grey Matter", "Four Arms", "Stinkfly", "Ripjaws", "Upgrade", "Ghostfreak", "Human"
    };

    // Server-wide: whether XLR8 has set the tick rate to 10, and whether an XLR8 player sneaked
    // with the item in hand during this server tick.
    private static boolean xlr8TickRateActive, xlr8Sneaking;

    /**
     * Runs at the end of each server tick: once a tick passes with no XLR8 player sneaking with the
     * item in hand, the tick rate goes back to 20, whatever became of the stack that slowed it.
     */
    public static void restoreTickRate(MinecraftServer server) {
        // Example: in tick N an XLR8 player sneaks, method_7888 sets both flags and the rate
        // becomes 10, and at the end of tick N nothing is reset. In tick N+1 nobody sneaks, so
        // xlr8Sneaking is still false here and the rate goes back to 20.
        if (xlr8TickRateActive && !xlr8Sneaking) {
            // Uses a command source taken from the server rather than from a player, so the reset
            // doesn't depend on the player who lowered the rate still being present.
            server.method_3734().method_44252(server.method_3739().method_9217(), "/tick rate 20");
            xlr8TickRateActive = false;
        }
        // Cleared on every call, so method_7888 has to set it again during each following tick for
        // the lowered rate to hold.
        xlr8Sneaking = false;
    }

    public OmnitrixActivationCommandItem(final class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns false for every stack, whatever its stored data.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    /**
     * Abilities run only when the stack is transformed and the AlienForm selection equals
     * ActiveForm, so cycling AlienForm to another form disables them until transformPlayer runs
     * again. field_5812 is returned on every path, including the client side and the skipped
     * cases.
     */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            int currentForm = nbt.method_10550(ALIEN_FORM_KEY).orElse(0);
            // The stored index is clamped to 0..10, so -3 selects Heatblast and 42 selects Human
            // instead of throwing.
            String selectedForm = ALIEN_FORMS[Math.max(0, Math.min(currentForm, ALIEN_FORMS.length - 1))];
            boolean transformed = nbt.method_10577(TRANSFORMED_KEY).orElse(false);
            String activeForm = nbt.method_10558(ACTIVE_FORM_KEY).orElse("");
            if (transformed && activeForm.equals(selectedForm)) {
                // When method_7904 reports true for this stack nothing happens; most doAbility
                // branches call method_62835(stack, 60) on this same object.
                if (user.method_7357().method_7904(stack)) {
                    return class_1269.field_5812;
                }
                // doAbility needs a class_3218, so a world that isn't one silently skips the
                // ability.
                if (world instanceof class_3218 serverWorld) {
                    doAbility(serverWorld, user, stack, selectedForm);
                }
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Every block below works on the one nbt copy taken at the top and writes the whole compound
     * back after a change, so later blocks see earlier edits through nbt. The scale, spectator,
     * Diamondhead timer and Ripjaws blocks don't test isHolding and run whether or not the stack
     * is in a hand.
     */
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        super.method_7888(stack, world, entity, slot);
        // Non-player holders are ignored entirely, so deadlines stored in the stack aren't
        // processed until a class_1657 carries it again.
        if (!(entity instanceof class_1657)) return;
        class_1657 player = (class_1657) entity;
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // Scale expiry check (Grey Matter/Four Arms)
        boolean scaled = nbt.method_10577(SCALED_KEY).orElse(false);
        long scaleExpiry = nbt.method_10537(SCALE_EXPIRY_KEY).orElse(0L);
        // A ScaleExpiry of 0 never triggers this, so a scale stored with 0 is only undone by the
        // next transformPlayer call.
        if (scaled && scaleExpiry > 0 && world.method_8510() >= scaleExpiry) {
            // The flags are cleared even when the holder isn't a class_3222, and then the scale
            // itself is left as it was.
            if (player instanceof class_3222 spe) AbilityHelpers.setScale(world, spe, 1.0f);
            nbt.method_10556(SCALED_KEY, false);
            nbt.method_10544(SCALE_EXPIRY_KEY, 0L);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
        // Compared by identity with both hand stacks, which is how the off-hand case counts as
        // holding; an equal copy elsewhere doesn't.
        boolean isHolding = player.method_6047() == stack || player.method_6079() == stack;
        boolean transformed = nbt.method_10577(TRANSFORMED_KEY).orElse(false);
        String activeForm = nbt.method_10558(ACTIVE_FORM_KEY).orElse("");

        // Ghostfreak spectator revert after 10s
        final String GHOSTFREAK_SPECTATOR_UNTIL = "GhostfreakSpectatorUntil";
        long spectatorUntil = nbt.method_10537(GHOSTFREAK_SPECTATOR_UNTIL).orElse(0L);
        // Set by doAbility's Ghostfreak branch to world time plus 200; once reached the player is
        // put in survival, whatever mode they had before, and the key goes back to 0.
        if (spectatorUntil > 0 && world.method_8510() >= spectatorUntil) {
            if (player instanceof class_3222 spe) AbilityHelpers.setGameMode(world, spe, "survival");
            nbt.method_10544(GHOSTFREAK_SPECTATOR_UNTIL, 0L);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }

        // Heatblast: extinguish fires while sneaking
        if (isHolding && transformed && "Heatblast".equals(activeForm) && player.method_5715()) {
            // Runs on every tick the player stays sneaking, not once per sneak.
            AbilityHelpers.extinguishFiresAround(world, player, 10);
        }

        // Wildmutt: make nearby entities glow once per sneak press
        if (isHolding && transformed && "Wildmutt".equals(activeForm)) {
            // The latch turns a held sneak into one trigger: sneaking with the latch clear calls
            // glowNearby and sets it, releasing clears it, and only then can the next sneak fire.
            // The stack is rewritten only when the latch flips.
            boolean latch = nbt.method_10577("WildmuttSneakLatch").orElse(false);
            if (player.method_5715() && !latch) {
                AbilityHelpers.glowNearby(world, player, 30.0, 80);
                nbt.method_10556("WildmuttSneakLatch", true);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            } else if (!player.method_5715() && latch) {
                nbt.method_10556("WildmuttSneakLatch", false);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            }
        }


        // Diamondhead: remove tracked placed blocks once their timer runs out, forget entries whose block is gone
final String DH_PLACED_LIST = "DiamondheadPlaced"; // NbtList of entries {x,y,z,removeAt}
// Runs for any form and whether or not the stack is held, so placed blocks still expire after the
// player changes form or lowers the item.
class_2499 placedAll = nbt.method_10554(DH_PLACED_LIST).orElse(null);
if (placedAll != null && placedAll.size() > 0) {
    class_2499 remaining = new class_2499();
    long now = world.method_8510();
    // An entry survives only while its time hasn't come and its block is still
    // class_2246.field_10006. Example: an entry with removeAt 5000 at world time 5000 has its
    // block set to field_10124 and is dropped; an entry whose block was already replaced is
    // dropped without touching the world.
    for (int i = 0; i < placedAll.size(); i++) {
        class_2487 entry = placedAll.method_10602(i).orElse(null);
        if (entry == null) continue;
        long removeAt = entry.method_10537("removeAt").orElse(0L);
        int x = entry.method_10550("x").orElse(0);
        int y = entry.method_10550("y").orElse(0);
        int z = entry.method_10550("z").orElse(0);
        class_2338 pos = new class_2338(x, y, z);
        // A removeAt of 0 or a missing one never expires by time; such an entry leaves the list
        // only when its block changes.
        boolean timeUp = removeAt > 0 && now >= removeAt;
        if (timeUp) {
            if (world.method_8320(pos).method_27852(class_2246.field_10006)) world.method_8501(pos, class_2246.field_10124.method_9564());
            continue; // consumed
        }
        if (world.method_8320(pos).method_27852(class_2246.field_10006)) remaining.add(entry);
    }
    nbt.method_10566(DH_PLACED_LIST, remaining);
    // The list and the stack are rewritten on every tick the list is non-empty, even when nothing
    // changed.
    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
}
        // Diamondhead: break all tracked placed blocks within 10 blocks while sneaking
        if (isHolding && transformed && "Diamondhead".equals(activeForm) && player.method_5715()) {
    // Reads the list just filtered above, so entries that expired this tick aren't visited again.
    class_2499 list = nbt.method_10554(DH_PLACED_LIST).orElse(new class_2499());
    class_2499 remaining = new class_2499();
    class_2338 center = player.method_24515();
    // Entries whose method_10262 value from the player's block position is at most radsq (100)
    // have their block cleared and are dropped; farther entries are kept only while their block is
    // still field_10006.
    int r = 10; int radsq = r*r;
    for (int i = 0; i < list.size(); i++) {
        class_2487 entry = list.method_10602(i).orElse(null);
        if (entry == null) continue;
        class_2338 pos = new class_2338(entry.method_10550("x").orElse(0), entry.method_10550("y").orElse(0), entry.method_10550("z").orElse(0));
        if (center.method_10262(pos) <= radsq) {
            if (world.method_8320(pos).method_27852(class_2246.field_10006)) world.method_8501(pos, class_2246.field_10124.method_9564());
        } else {
            if (world.method_8320(pos).method_27852(class_2246.field_10006)) remaining.add(entry);
        }
    }
    nbt.method_10566(DH_PLACED_LIST, remaining);
    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
}

        // Ripjaws: track rain/water presence to arm the charged shot
        if (transformed && "Ripjaws".equals(activeForm)) {
            class_2338 ppos = player.method_24515();
            // Wet means method_5799 is true, or method_8419 is true and method_8311 holds at the
            // player's block position. RipjawsWetReady mirrors this on every tick, so doAbility
            // clearing it after a shot lasts only until the next tick while the player stays wet.
            boolean wet = player.method_5799() || (world.method_8419() && world.method_8311(ppos));
            if (wet) {
                nbt.method_10556("RipjawsWetReady", true); // armed
            } else {
                nbt.method_10556("RipjawsWetReady", false);
            }
            nbt.method_10556("RipjawsWasWet", wet); // last observed wet state
            // Rewritten on every tick while Ripjaws is active, held or not.
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
        
        // XLR8: tick rate 10 while sneaking (works offhand); restoreTickRate sets 20 again
        if (isHolding && transformed && "XLR8".equals(activeForm)) {
            // Only sneaking sets xlr8Sneaking; releasing sneak, switching items or changing form
            // leaves it false, and restoreTickRate then resets the rate at the end of the tick.
            if (player.method_5715()) {
                xlr8Sneaking = true;
                if (!xlr8TickRateActive && player instanceof class_3222 spe) {
                    // The "/tick rate" command changes the tick rate of the whole server, not just
                    // this player, so whether it is active is kept for the whole server too. It runs
                    // once when the first XLR8 player starts sneaking, not on every tick.
                    world.method_8503().method_3734().method_44252(spe.method_64396().method_9206(4).method_9217(), "/tick rate 10");
                    xlr8TickRateActive = true;
                }
            }
        }

        // Upgrade: speed boost while standing on the trigger block, and track a single placed torch
        if (isHolding && transformed && "Upgrade".equals(activeForm)) {
            // Everything in this branch needs the stack in hand; the else below handles every
            // other case, including other forms and an unheld stack.
            class_2338 feet = player.method_24515();
            // Strong speed boost while standing on the trigger block
            if (world.method_8320(feet).method_27852(class_2246.field_10091)) {
                // The effect is reapplied when it is missing or weaker than amplifier 4. It lasts
                // 20 ticks, so it also runs out once this stack stops ticking here (item switched
                // or dropped).
                if (!player.method_6059(class_1294.field_5904)
                        || player.method_6112(class_1294.field_5904).method_5578() < 4) {
                    player.method_6092(new class_1293(class_1294.field_5904, 20, 4, false, false, true));
                }
            } else {
                // Clear the boost after leaving the block if it has our amplifier (best effort)
                class_1293 cur = player.method_6112(class_1294.field_5904);
                // Removes the effect only at amplifier exactly 4, the level given above; other
                // amplifiers, for example from a potion, are left in place.
                if (cur != null && cur.method_5578() == 4) {
                    player.method_6016(class_1294.field_5904);
                }
            }

            // Sneaking: place one torch at the feet; on un-sneak, remove it
            if (player.method_5715()) {
                // Place/track new torch if not already tracking one
                class_2338 torchPos = feet;
                // While a torch is tracked no new one is placed, so walking while sneaking leaves
                // only the first torch.
                boolean hasPos = nbt.method_10545("UpgradeTorchX") && nbt.method_10545("UpgradeTorchY") && nbt.method_10545("UpgradeTorchZ");
                // The feet position must pass method_22347 and the block below must pass
                // method_26212 before field_10523 goes in; if either fails nothing is tracked and
                // the test repeats next tick.
                if (!hasPos && world.method_22347(torchPos)) {
                    class_2338 support = torchPos.method_10074();
                    if (world.method_8320(support).method_26212(world, support)) {
                        world.method_8501(torchPos, class_2246.field_10523.method_9564());
                        nbt.method_10569("UpgradeTorchX", torchPos.method_10263());
                        nbt.method_10569("UpgradeTorchY", torchPos.method_10264());
                        nbt.method_10569("UpgradeTorchZ", torchPos.method_10260());
                        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                    }
                }
            } else {
                // On un-sneak, remove the last placed torch and clear tracking
                if (nbt.method_10545("UpgradeTorchX")) {
                    // Only UpgradeTorchX is tested; the block is cleared only if it is still
                    // field_10523, so a torch broken or replaced meanwhile leaves the new block
                    // alone, while tracking is dropped either way.
                    class_2338 torchPos = new class_2338(
                        nbt.method_10550("UpgradeTorchX").orElse(0),
                        nbt.method_10550("UpgradeTorchY").orElse(0),
                        nbt.method_10550("UpgradeTorchZ").orElse(0)
                    );
                    if (world.method_8320(torchPos).method_27852(class_2246.field_10523)) {
                        world.method_8501(torchPos, class_2246.field_10124.method_9564());
                    }
                    nbt.method_10551("UpgradeTorchX");
                    nbt.method_10551("UpgradeTorchY");
                    nbt.method_10551("UpgradeTorchZ");
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }
            }
        } else {
            // If no longer transformed into Upgrade, remove any tracked torch
            if (nbt.method_10545("UpgradeTorchX")) {
                // Same cleanup as on un-sneak, so changing form or no longer holding the stack
                // removes the torch on the next tick.
                class_2338 torchPos = new class_2338(
                    nbt.method_10550("UpgradeTorchX").orElse(0),
                    nbt.method_10550("UpgradeTorchY").orElse(0),
                    nbt.method_10550("UpgradeTorchZ").orElse(0)
                );
                if (world.method_8320(torchPos).method_27852(class_2246.field_10523)) {
                    world.method_8501(torchPos, class_2246.field_10124.method_9564());
                }
                nbt.method_10551("UpgradeTorchX");
                nbt.method_10551("UpgradeTorchY");
                nbt.method_10551("UpgradeTorchZ");
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            }
        }

        // Ghostfreak: apply Invisibility while sneaking, remove on release for transformed Ghostfreak
        if (isHolding && transformed && "Ghostfreak".equals(activeForm)) {
            if (player.method_5715()) {
                // 20 ticks, reapplied once it runs out, so it also ends if the stack is dropped.
                if (!player.method_6059(class_1294.field_5905)) {
                    player.method_6092(new class_1293(
                        class_1294.field_5905,
                        20,
                        0,
                        false, false, true
                    ));
                }
            } else if (player.method_6059(class_1294.field_5905)) {
                // Removes field_5905 on release whatever its source, including potions.
                player.method_6016(class_1294.field_5905);
            }
        } else {
            // Safety: if not holding or not transformed while Ghostfreak is the active form, ensure invisibility is not stuck
            if (player.method_6059(class_1294.field_5905) && "Ghostfreak".equals(activeForm)) {
                player.method_6016(class_1294.field_5905);
            }
        }
    }


    // Applies the chosen form: resets scale and effects, then grants the form's effects and scale
    public void transformPlayer(class_1657 player, String alienForm, class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        // Reset scale if previously scaled
        if (player.method_37908() instanceof class_3218 serverWorld && player instanceof class_3222 spe) {
            // Reads the old Scaled flag before it is overwritten below; reversing these steps
            // would leave a Grey Matter or Four Arms size in place.
            boolean wasScaled = nbt.method_10577(SCALED_KEY).orElse(false);
            if (wasScaled) AbilityHelpers.setScale(serverWorld, spe, 1.0f);
        }

        nbt.method_10556(TRANSFORMED_KEY, true);
        nbt.method_10582(ACTIVE_FORM_KEY, alienForm);
        // clear any prior scale flags
        nbt.method_10556(SCALED_KEY, false);
        nbt.method_10544(SCALE_EXPIRY_KEY, 0);
        // Written before the switch; the Grey Matter and Four Arms branches reread the stack so
        // their edits start from this write.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        // Remove all other transformations' effects
        player.method_6016(class_1294.field_5918);
        player.method_6016(class_1294.field_5910);
        player.method_6016(class_1294.field_5904);
        player.method_6016(class_1294.field_5913);
        player.method_6016(class_1294.field_5907);
        player.method_6016(class_1294.field_5917);
        player.method_6016(class_1294.field_5925);
        player.method_6016(class_1294.field_5923);
        player.method_6016(class_1294.field_5906);
        player.method_6016(class_1294.field_5900);
        player.method_6016(class_1294.field_5905);
        player.method_6016(class_1294.field_5898);
        player.method_6016(class_1294.field_5924);
        player.method_6016(class_1294.field_5922);

        // Players outside creative and spectator lose flight until a form grants it
        if (player instanceof class_3222 spe) {
            // Players for whom method_68878 or method_7325 is true keep their flight; for others
            // both fields are cleared and method_7355 follows, as it does after the Stinkfly
            // change.
            if (!spe.method_68878() && !spe.method_7325()) {
                spe.method_31549().field_7478 = false;
                spe.method_31549().field_7479 = false;
                spe.method_7355();
            }
        }
        // Granted effects use Integer.MAX_VALUE as duration, so they last until the next
        // transformPlayer call removes them.
        switch (alienForm) {
            case "Heatblast":
                player.method_6092(new class_1293(class_1294.field_5918, Integer.MAX_VALUE, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, Integer.MAX_VALUE, 1, false, false, true));
                break;
            case "Wildmutt":
                player.method_6092(new class_1293(class_1294.field_5913, Integer.MAX_VALUE, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 1, false, false, true));
                break;
            case "Diamondhead":
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 3, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5898, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5924, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5918, Integer.MAX_VALUE, 0, false, false, true));
                break;
            
            case "XLR8":
                player.method_6092(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 4, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5917, Integer.MAX_VALUE, 3, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, Integer.MAX_VALUE, 1, false, false, true));
                break;
            case "Grey Matter":
                // Unlock all recipes, shrink to 25%
                if (player.method_37908() instanceof class_3218 serverWorld && player instanceof class_3222 spe) {
                    AbilityHelpers.giveAllRecipes(serverWorld, spe);
                    AbilityHelpers.setScale(serverWorld, spe, 0.25f);
                    // mark scaled state in NBT (no expiry)
                    nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
                    nbt.method_10556(SCALED_KEY, true);
                    nbt.method_10544(SCALE_EXPIRY_KEY, 0);
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }
                player.method_6092(new class_1293(class_1294.field_5923, Integer.MAX_VALUE, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, Integer.MAX_VALUE, 2, false, false, true));
                break;
            case "Four Arms":
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 3, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, Integer.MAX_VALUE, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5918, Integer.MAX_VALUE, 0, false, false, true));
                // Same scaled marking as Grey Matter with a 1.5 factor; as there, only a
                // class_3222 in a class_3218 is resized.
                if (player.method_37908() instanceof class_3218 serverWorld && player instanceof class_3222 spe) {
                    AbilityHelpers.setScale(serverWorld, spe, 1.5f);
                    nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
                    nbt.method_10556(SCALED_KEY, true);
                    nbt.method_10544(SCALE_EXPIRY_KEY, 0);
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }
                break;
            case "Stinkfly":
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 1, false, false, true));
                // Only field_7478 is set, not field_7479; spectators and players that aren't
                // class_3222 get nothing.
                if (player instanceof class_3222 spe) { if (!spe.method_7325()) { spe.method_31549().field_7478 = true; spe.method_7355(); } }
                break;
            case "Ripjaws":
                player.method_6092(new class_1293(class_1294.field_5923, Integer.MAX_VALUE, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5900, Integer.MAX_VALUE, 4, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 1, false, false, true));
                break;
            case "Upgrade":
                player.method_6092(new class_1293(class_1294.field_5924, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5918, Integer.MAX_VALUE, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5906, Integer.MAX_VALUE, 0, false, false, true));
                break;
            case "Ghostfreak":
                player.method_6092(new class_1293(class_1294.field_5925, Integer.MAX_VALUE, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5924, Integer.MAX_VALUE, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, Integer.MAX_VALUE, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5906, Integer.MAX_VALUE, 0, false, false, true));
                break;
            // Human and any unmatched name keep only the resets done above.
            case "Human":
            default:
                // No bonuses
                break;
        }
    }

    /**
     * Called by method_7836 once the form is checked. Heatblast, XLR8, Four Arms, Stinkfly and
     * Upgrade always call method_62835(stack, 60) after acting; Ripjaws does so only when it
     * fires, and the other branches never do.
     */
    private void doAbility(class_3218 world, class_1657 user, class_1799 stack, String form) {
        switch (form) {
            case "Heatblast":
                AbilityHelpers.spawnBeam(world, user, 7, 5f, 4, 0xFFFF00, class_3417.field_15231);
                user.method_7357().method_62835(stack, 60);
                break;
            case "Wildmutt":
                // Only a result of type field_1332 grants field_5902 for 20 ticks; any other
                // result does nothing.
                class_239 hit = user.method_5745(5.0d, 1.0f, false);
                if (hit.method_17783() == class_239.class_240.field_1332) {
                    user.method_6092(new class_1293(class_1294.field_5902, 20, 0, false, false, true));
                }
                break;
            case "Diamondhead":
                // On a null result nothing is tracked and the stack is left unchanged.
                class_2338 placed = AbilityHelpers.placePrismarine(world, user);
if (placed != null) {
    class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    class_2499 list = nbt.method_10554("DiamondheadPlaced").orElse(new class_2499());
    class_2487 entry = new class_2487();
    entry.method_10569("x", placed.method_10263()); entry.method_10569("y", placed.method_10264()); entry.method_10569("z", placed.method_10260());
    // removeAt lies 2400 ticks ahead; e.g. placed at world time 1000, the block is cleared by
    // method_7888 once time reaches 3400, or earlier if the player sneaks nearby as Diamondhead.
    entry.method_10544("removeAt", world.method_8510()+2400L);
    list.add(entry);
    nbt.method_10566("DiamondheadPlaced", list);
    // Clear old single-placement keys to avoid conflicts
    nbt.method_10551("DiamondheadRemoveAt");
    nbt.method_10551("DiamondheadX"); nbt.method_10551("DiamondheadY"); nbt.method_10551("DiamondheadZ");
    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
}
                break;
            case "Grey Matter":
                // Same check and effect as the Wildmutt branch.
                class_239 mghit = user.method_5745(5.0d, 1.0f, false);
                if (mghit.method_17783() == class_239.class_240.field_1332) {
                    user.method_6092(new class_1293(class_1294.field_5902, 20, 0, false, false, true));
                }
                break;
            case "XLR8":
                {
                    // Travel is 14 unless the ray hits something; then it is the hit distance
                    // minus 0.5, clamped to 0..14. Example: a hit 6.2 away gives 5.7, while a hit
                    // 0.3 away gives 0 and the player stays in place.
                    class_243 start = user.method_19538();
                    class_243 look = user.method_5828(1.0f);
                    class_243 end = start.method_1019(look.method_1021(14.0));
                    class_3965 raycast = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, user));
                    double travel = 14.0;
                    if (raycast.method_17783() != class_239.class_240.field_1333) {
                        double d = raycast.method_17784().method_1022(start) - 0.5;
                        travel = Math.max(0.0, Math.min(14.0, d));
                    }
                    class_243 to = start.method_1019(look.method_1021(travel));
                    // Teleport to the point in front, stopping short of any obstacle
                    user.method_5859(to.field_1352, to.field_1351, to.field_1350);
                    user.method_7357().method_62835(stack, 60);
                }
                break;
            
            case "Four Arms":
                // slamExplosion runs first, then method_5646 on the user, then method_62835.
                AbilityHelpers.slamExplosion(world, user);
                user.method_5646();
                user.method_7357().method_62835(stack, 60);
                break;
            case "Stinkfly":
                AbilityHelpers.spawnBeam(world, user, 7, 5f, 0, 0x00FF00, class_3417.field_15148);
                // After the beam, a second ray from method_5836 along the look vector, up to 7,
                // measures how far the stare reaches, stopping at the first hit.
                class_243 stareStart = user.method_5836(1.0f);
                class_243 stareLook = user.method_5828(1.0f);
                class_243 stareEnd = stareStart.method_1019(stareLook.method_1021(7.0));
                class_3965 stareRay = world.method_17742(new class_3959(stareStart, stareEnd, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, user));
                double stareDist = 7.0;
                if (stareRay.method_17783() != class_239.class_240.field_1333) {
                    stareDist = stareRay.method_17784().method_1022(stareStart);
                }
                // Candidates come from the user's box swept along the stare and grown by 1.0,
                // excluding the user; the loop then tests each one precisely.
                java.util.List<class_1309> stareTargets = world.method_8390(
                        class_1309.class,
                        user.method_5829().method_18804(stareLook.method_1021(stareDist)).method_1014(1.0),
                        e -> e != user);
                for (class_1309 t : stareTargets) {
                    // Tests the target's mid-height point: proj is its distance along stareLook,
                    // taken as a unit vector, and must lie in 0..stareDist with the point within
                    // 1.0 of the line. Example: a target centred 4 ahead and 0.5 to the side
                    // passes when stareDist is 7.
                    class_243 c = t.method_19538().method_1031(0, t.method_17682() * 0.5, 0);
                    double proj = (c.field_1352 - stareStart.field_1352) * stareLook.field_1352 + (c.field_1351 - stareStart.field_1351) * stareLook.field_1351 + (c.field_1350 - stareStart.field_1350) * stareLook.field_1350;
                    if (proj >= 0 && proj <= stareDist) {
                        class_243 closest = stareStart.method_1019(stareLook.method_1021(proj));
                        if (closest.method_1022(c) < 1.0) {
                            t.method_6092(new class_1293(class_1294.field_5909, 80, 10, false, false, true));
                            // Only the first passing target in list order gets the effect.
                            break;
                        }
                    }
                }
                user.method_7357().method_62835(stack, 60);
                break;
            case "Ripjaws":
                class_2487 nbtR = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
                // Depends on method_7888 having set RipjawsWetReady on a recent tick; when false,
                // the branch ends with no beam and no method_62835 call.
                boolean ready = nbtR.method_10577("RipjawsWetReady").orElse(false);
                if (!ready) {
                    // not wet; do nothing
                    break;
                }
                AbilityHelpers.spawnBeam(world, user, 7, 5f, 0, 0xFFFFFFFF, class_3417.field_15237);
                user.method_7357().method_62835(stack, 60);
                // Cleared after firing, though method_7888 sets it true again on the next tick
                // while the player stays wet.
                nbtR.method_10556("RipjawsWetReady", false);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbtR));
                break;
            case "Upgrade":
                AbilityHelpers.spawnBeam(world, user, 28, 7f, 0, 0x00FF00, class_3417.field_14703);
                user.method_7357().method_62835(stack, 60);
                break;
            case "Ghostfreak":
                // Only a class_3222 is affected; the deadline of world time plus 200 is enforced
                // by method_7888, which puts the player in survival once it passes.
                if (user instanceof class_3222 spe) {
                    AbilityHelpers.setGameMode(world, spe, "spectator");
                    class_2487 nbtG = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
                    nbtG.method_10544("GhostfreakSpectatorUntil", world.method_8510() + 200L);
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbtG));
                }
                break;
            case "Human":
            default:
                break;
        }
    }

    /**
     * Returns field_5811 for every stack, entity and hand.
     */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * The form line appears only when AlienForm exists and shows ALIEN_FORMS at the stored index;
     * the key lines follow for every stack, and the last line only when type.method_8035() is
     * true.
     */
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
        // Show the currently selected alien form
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt.method_10545(ALIEN_FORM_KEY)) {
            int formIndex = nbt.method_10550(ALIEN_FORM_KEY).orElse(0);
            tooltip.accept(class_2561.method_43470("Current Form: " + ALIEN_FORMS[formIndex]).method_27692(class_124.field_1060));
        }
        tooltip.accept(class_2561.method_43470("Right-click: Use Ability").method_27692(class_124.field_1054));
        // The only translatable line; every other line is literal English text.
        tooltip.accept(class_2561.method_43471("item.omnitrix-activation-command-y6denqne.welvetia.tooltip").method_27692(class_124.field_1064));
        tooltip.accept(class_2561.method_43470("X: Transform").method_27692(class_124.field_1061));
        tooltip.accept(class_2561.method_43470("C: Cycle Forms forward").method_27692(class_124.field_1075));
        tooltip.accept(class_2561.method_43470("Z: Cycle Forms back").method_27692(class_124.field_1065));
        if (type.method_8035()) {
            tooltip.accept(class_2561.method_43470("Ben 10 Omnitrix Replica").method_27692(class_124.field_1064));
        }
    }

}
