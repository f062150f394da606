/*
 * Checks the tooltip lines that Game.tooltip collects from the held Omnitrix, two of the item's
 * answers, and the respawn hook's effect on the scale. Game.die builds a new player, copies the
 * scale, and with keepInventory also the inventory, then fires COPY_FROM with alive false; the
 * last test fires it directly with alive true.
 */
package welvetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** Jobs 9, 10 and 11: the tooltip, the item's flags, and the respawn after death. */
class TooltipRespawnTest {
    private static final List<String> LINES = List.of("Right-click: Use Ability", "Dial a form, then transform into it",
            "X: Transform", "C: Cycle Forms forward", "Z: Cycle Forms back");

    @Test
    void tooltipShowsTheDialedFormAndTheKeys() {
        Game game = new Game();
        List<String> advanced = new java.util.ArrayList<>(LINES);
        advanced.add("Ben 10 Omnitrix Replica");
        // With no AlienForm stored yet the form line is absent; the advanced view adds one replica
        // line at the end.
        assertEquals(advanced, game.tooltip(true));
        game.play("c");
        // Once C stores form 1, the form line leads the list.
        assertEquals("Current Form: Wildmutt", game.tooltip(true).get(0));
        var stack = game.player.method_6047();
        assertFalse(stack.method_7909().method_7886(stack));
        assertEquals(class_1269.field_5811, stack.method_7909().method_7847(stack, game.player, game.mob, class_1268.field_5808));
    }

    @Test
    void basicTooltipHasNoReplicaLine() {
        assertEquals(LINES, new Game().tooltip(false));
    }

    @Test
    void respawnAfterDeathResetsTheScale() {
        Game game = new Game();
        game.play("c c c c x");
        class_3222 dead = game.player;
        // Form 4 left the scale at 0.25; the death hook runs the reset command for the new player
        // and stores Scaled as false.
        List<String> out = game.play("die");
        assertTrue(game.player != dead);
        assertTrue(out.contains("  command /attribute @s minecraft:scale base set 1.0"));
        assertEquals(1.0, game.player.scale);
        assertFalse(game.data().method_10577("Scaled").orElse(true));
    }

    @Test
    void respawnWithTheOmnitrixDroppedStillResetsTheScale() {
        Game game = new Game();
        // Without keepInventory the new player has no Omnitrix, yet the scale is still reset.
        game.world.keepInventory = false;
        game.play("c c c c x die");
        assertEquals(1.0, game.player.scale);
    }

    @Test
    void copyOfALivingPlayerChangesNothing() {
        Game game = new Game();
        game.play("c c c c x");
        class_3222 copy = new class_3222(game.server);
        copy.inventory.stacks[0] = game.player.method_6047();
        copy.scale = 0.25;
        // With alive true the copy keeps 0.25 and Scaled stays set.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(game.player, copy, true);
        assertEquals(0.25, copy.scale);
        assertTrue(game.data().method_10577("Scaled").orElse(false));
    }
}
