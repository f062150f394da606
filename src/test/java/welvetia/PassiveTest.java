/*
 * Checks the per-tick passive effects and the melee hit of several forms with play scripts on a
 * fresh scene; each word is one input plus a tick, and "wait n" runs n ticks and then one more. C
 * steps the dial forward from 0, Z steps it back, with 0 wrapping to 10.
 */
package welvetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import java.util.List;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

/** Jobs 7 and 8: the passive effects each tick, and the melee hit. */
class PassiveTest {
    @Test
    void heatblastSneakingPutsOutFireAndBurningEntities() {
        Game game = new Game();
        // The beam left field_10036 at (0,1,5) and set the mob burning; one crouched tick as form
        // 0 clears both.
        game.play("x use sneak");
        assertTrue(game.world.method_22347(new class_2338(0, 1, 5)));
        assertEquals(0, game.mob.fireTicks);
    }

    @Test
    void wildmuttGlowsOncePerCrouch() {
        Game game = new Game();
        // One C dials form 1; the first crouch gives the mob field_5912 for 80 ticks.
        game.play("c x sneak");
        assertEquals(80, game.mob.method_6112(class_1294.field_5912).duration);
        game.mob.effects.clear();
        // Still crouched at the next input, so nothing new is applied.
        game.play("sneak");
        assertFalse(game.mob.method_6059(class_1294.field_5912));
        // Standing for a tick and crouching again counts as a new crouch and applies the effect
        // again.
        game.play("stand sneak");
        assertTrue(game.mob.method_6059(class_1294.field_5912));
    }

    @Test
    void diamondheadBlocksExpireAndGoneOnesAreDropped() {
        Game game = new Game();
        // As form 2 looking down at pitch 45, the use places field_10006 at (0,0,2), just above
        // the stone floor.
        game.play("c c x look 0 45 use");
        assertTrue(game.world.method_8320(new class_2338(0, 0, 2)).method_27852(class_2246.field_10006));
        // 2401 ticks in all, enough for the placed block to expire and be removed.
        game.play("wait 2400");
        assertTrue(game.world.method_22347(new class_2338(0, 0, 2)));
        game.play("use");
        // A second block is placed and then cleared by hand; the next tick drops its entry,
        // leaving DiamondheadPlaced empty.
        game.world.method_8501(new class_2338(0, 0, 2), class_2246.field_10124.method_9564());
        game.play("wait 1");
        assertTrue(game.data().method_10554("DiamondheadPlaced").orElseThrow().isEmpty());
    }

    @Test
    void xlr8RestoresTheTickRateOnLeavingTheForm() {
        Game game = new Game();
        // Form 3 crouching halves the server tick rate, from 20 to 10.
        game.play("c c c x sneak");
        assertEquals(10, game.server.tickRate);
        // Transforming into form 4 restores 20 by the following tick.
        game.play("c x wait 1");
        assertEquals(20, game.server.tickRate);
        game.play("z x sneak");
        // Back at rate 10 as form 3, the Omnitrix is removed; Game.tick skips empty stacks, so the
        // reset to 20 cannot come from the item's inventory tick.
        game.player.inventory.stacks[0] = class_1799.field_8037;
        game.play("wait 1");
        assertEquals(20, game.server.tickRate);
    }

    @Test
    void upgradeSpeedOnTheTriggerBlockAndTorchGoneOnLeavingTheForm() {
        Game game = new Game();
        // As form 8, standing on the field_10091 block at (3,0,0) gives field_5904 at amplifier 4.
        game.play("z z z x tp 3.5 0 0.5");
        assertEquals(4, game.player.method_6112(class_1294.field_5904).method_5578());
        // Off the block and crouched, the speed is gone and field_10523 appears at (0,0,0);
        // transforming into form 9 removes it the next tick.
        game.play("tp 0.5 0 0.5 sneak");
        assertFalse(game.player.method_6059(class_1294.field_5904));
        assertTrue(game.world.method_8320(new class_2338(0, 0, 0)).method_27852(class_2246.field_10523));
        game.play("c x wait 1");
        assertTrue(game.world.method_22347(new class_2338(0, 0, 0)));
    }

    @Test
    void upgradeSpeedAndGhostfreakInvisibilityRunOutOnceTheItemIsPutAwayOrDropped() {
        Game game = new Game();
        game.play("z z z x tp 3.5 0 0.5");
        // The Omnitrix moves to slot 1 while slot 0 stays selected, so it is no longer held;
        // within 21 ticks the speed has run out.
        game.player.inventory.stacks[1] = game.player.method_6047();
        game.player.inventory.stacks[0] = class_1799.field_8037;
        game.play("wait 20");
        assertFalse(game.player.method_6059(class_1294.field_5904));
        // Selecting slot 1 holds it again; form 9 crouching gives field_5905, which also runs out
        // once the item is removed.
        game.play("slot 1 tp 0.5 0 0.5 c x sneak");
        assertTrue(game.player.method_6059(class_1294.field_5905));
        game.player.inventory.stacks[1] = class_1799.field_8037;
        game.play("wait 20");
        assertFalse(game.player.method_6059(class_1294.field_5905));
    }

    @Test
    void ghostfreakSpectatorRevertsWhateverIsHeld() {
        Game game = new Game();
        // Two Zs dial form 9; its use sets spectator mode, and with the item no longer held the
        // mode is survival again within 201 ticks.
        game.play("z z x use");
        assertEquals("spectator", game.player.gameMode);
        game.play("slot 1 wait 200");
        assertEquals("survival", game.player.gameMode);
    }

    @Test
    void meleeHitBurnsAsHeatblastAndSlowsAsGhostfreak() {
        Game game = new Game();
        // A hit as form 0 burns the mob for 80 ticks and plays a sound at pitch 1.8.
        List<String> out = game.play("x hit");
        assertEquals(80, game.mob.fireTicks);
        assertTrue(out.contains("  sound item.flintandsteel.use pitch 1.8"));
        // As form 9 a hit gives field_5909 at amplifier 10; after C and a transform to form 10, a
        // hit adds nothing.
        game.play("z z x hit");
        assertEquals(10, game.mob.method_6112(class_1294.field_5909).method_5578());
        game.mob.effects.clear();
        game.play("c x hit");
        assertTrue(game.mob.effects.isEmpty());
    }
}
