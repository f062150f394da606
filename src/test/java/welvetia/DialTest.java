/*
 * Checks the X, C and Z keys through the client and the server, by reading back the Omnitrix's
 * custom data (AlienForm, Transformed, ActiveForm, Scaled) and the action-bar, sound and command
 * lines that Game.play prints. Forms run from 0 to 10, with 10 as Human, and an AlienForm that was
 * never written counts as 0.
 */
package welvetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import java.util.List;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

/** Jobs 3, 4 and 5: keys C, Z and X through the client, the payload and the server. */
class DialTest {
    /**
     * Gives -1 when AlienForm was never written to the first Omnitrix's custom data.
     */
    private static int form(Game game) {
        return game.data().method_10550("AlienForm").orElse(-1);
    }

    @Test
    void dialForward() {
        Game game = new Game();
        // Each C advances one form, 0 to 1 to 2, and plays a higher chime than a step back.
        List<String> out = game.play("c c");
        assertEquals(2, form(game));
        assertTrue(out.contains("  action bar: Omnitrix Dialed: Diamondhead"));
        assertTrue(out.contains("  sound block.note_block.chime pitch 1.2"));
    }

    @Test
    void dialBackWrapsHeatblastToHuman() {
        Game game = new Game();
        // Z from 0 wraps to 10, not -1.
        List<String> out = game.play("z");
        assertEquals(10, form(game));
        assertTrue(out.contains("  action bar: Omnitrix Dialed: Human"));
        assertTrue(out.contains("  sound block.note_block.chime pitch 0.9"));
    }

    @Test
    void dialForwardWrapsHumanToHeatblast() {
        Game game = new Game();
        // Z then C: 10 wraps forward to 0.
        game.play("z c");
        assertEquals(0, form(game));
    }

    @Test
    void transformAppliesTheDialedForm() {
        Game game = new Game();
        List<String> out = game.play("c c x");
        assertTrue(out.contains("  action bar: Transformed into Diamondhead!"));
        // The two lists pair up by index, each effect with its amplifier; a size of 6 rules out
        // any extra effect.
        int[] amplifiers = {3, 1, 1, 2, 1, 0};
        var effects = List.of(class_1294.field_5907, class_1294.field_5898, class_1294.field_5924, class_1294.field_5910,
                class_1294.field_5913, class_1294.field_5918);
        for (int i = 0; i < amplifiers.length; i++) assertEquals(amplifiers[i], game.player.method_6112(effects.get(i)).method_5578());
        assertEquals(6, game.player.effects.size());
        assertEquals(true, game.data().method_10577("Transformed").orElse(false));
        assertEquals("Diamondhead", game.data().method_10558("ActiveForm").orElse(""));
    }

    @Test
    void greyMatterShrinksAndTheNextFormResetsTheScale() {
        Game game = new Game();
        // Four Cs dial form 4; transforming runs both commands and sets the scale to 0.25.
        List<String> out = game.play("c c c c x");
        assertTrue(out.contains("  command /recipe give @s *"));
        assertTrue(out.contains("  command /attribute @s minecraft:scale base set 0.25"));
        assertEquals(0.25, game.player.scale);
        assertTrue(game.data().method_10577("Scaled").orElse(false));
        // Z back to form 3 and transforming again restores scale 1.0, so leaving form 4 undoes the
        // shrink.
        game.play("z x");
        assertEquals(1.0, game.player.scale);
        assertEquals("XLR8", game.data().method_10558("ActiveForm").orElse(""));
    }

    @Test
    void stinkflyAllowsFlightAndOtherFormsTakeIt() {
        Game game = new Game();
        // Six Cs dial form 6, which sets field_7478; transforming into form 7 clears it.
        game.play("c c c c c c x");
        assertTrue(game.player.abilities.field_7478);
        game.play("c x");
        assertFalse(game.player.abilities.field_7478);
    }

    @Test
    void creativePlayerKeepsFlight() {
        Game game = new Game();
        // A creative player has both flags set already, and transforming to form 0 must leave them
        // so.
        game.player.gameMode = "creative";
        game.player.abilities.field_7478 = game.player.abilities.field_7479 = true;
        game.play("x");
        assertTrue(game.player.abilities.field_7478 && game.player.abilities.field_7479);
    }

    @Test
    void offHandIsUsedWhenTheMainHandHoldsNoOmnitrix() {
        Game game = new Game();
        // offhand swaps the selected slot with the off-hand slot, so the main hand is empty and C
        // acts on the Omnitrix in the off hand.
        game.play("offhand c");
        assertEquals(1, form(game));
    }

    @Test
    void nothingIsSentWhileNotHolding() {
        Game game = new Game();
        // Slot 1 is empty, so the C press yields no lines past the two echoes and no AlienForm.
        List<String> out = game.play("slot 1 c");
        assertEquals(List.of("> slot 1", "> c"), out);
        assertEquals(-1, form(game));
    }

    @Test
    void transformPressesOfOneTickGoFirst() {
        Game game = new Game();
        // Both keys are pressed before one tick: the transform is handled first, still at form 0,
        // and the dial to 1 comes after.
        game.press("c");
        game.press("x");
        game.tick();
        assertEquals("Heatblast", game.data().method_10558("ActiveForm").orElse(""));
        assertEquals(1, form(game));
    }

    @Test
    void outOfRangeFormIsClampedOnTransform() {
        Game game = new Game();
        class_1799 stack = game.player.method_6047();
        class_2487 nbt = new class_2487();
        // 15 is past the last form; the transform clamps it to 10, Human, instead of wrapping.
        nbt.method_10569("AlienForm", 15);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        game.play("x");
        assertEquals("Human", game.data().method_10558("ActiveForm").orElse(""));
    }
}
