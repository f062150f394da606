/*
 * Checks each form's right-click ability and the wall climb in a fresh scene, where Game.play
 * gives one tick per input word; the mob starts at 20 health at (0.5, 4.5), and a stone wall
 * stands at z=6.
 */
package welvetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import welvetia.item.AbilityHelpers;
import org.junit.jupiter.api.Test;

/** Jobs 6 and 12: the right-click ability of each form, and climbLikeSpider. */
class AbilityTest {
    @Test
    void heatblastFiresABeamThatBurnsTheMobAndSetsFire() {
        Game game = new Game();
        List<String> out = game.play("x use");
        assertTrue(out.contains("  22 particles of flame"));
        // The beam goes past the mob at z=4.5 and sets field_10036 in the last open cell before
        // the wall, (0,1,5); one hit takes 5 health.
        assertTrue(game.world.method_8320(new class_2338(0, 1, 5)).method_27852(class_2246.field_10036));
        assertEquals(15, game.mob.health);
        assertEquals(80, game.mob.fireTicks);
    }

    @Test
    void cooldownBlocksTheAbilityUntilItEnds() {
        Game game = new Game();
        // The two uses are one tick apart, so the second lands inside the cooldown; "wait 60 use"
        // adds 62 more ticks, and the next hit takes 15 to 10.
        game.play("x use use");
        assertEquals(15, game.mob.health);
        game.play("wait 60 use");
        assertEquals(10, game.mob.health);
    }

    @Test
    void noAbilityWhileTheDialedFormDiffersFromTheActiveOne() {
        Game game = new Game();
        game.play("x c use");
        assertEquals(20, game.mob.health);
    }

    @Test
    void beamStopsAtTheFirstBlock() {
        Game game = new Game();
        // With stone at z=3, field_10036 goes to (0,1,2) and the mob further on keeps all 20.
        game.world.method_8501(new class_2338(0, 1, 3), class_2246.field_10340.method_9564());
        game.play("x use");
        assertEquals(20, game.mob.health);
        assertTrue(game.world.method_8320(new class_2338(0, 1, 2)).method_27852(class_2246.field_10036));
    }

    @Test
    void beamHurtsOnlyOneEntityOnItsLine() {
        Game game = new Game();
        class_1309 second = new class_1309(game.world, "second", 0.6f, 1.95f, 1.74f);
        second.x = 0.5;
        second.z = 2.5;
        game.world.entities.add(second);
        // Three Zs dial 10, 9, then 8; the two healths total 40 at the start and lose 7 between
        // them.
        game.play("z z z x use");
        assertEquals(33, game.mob.health + second.health);
    }

    @Test
    void ripjawsFiresOnlyWhenWet() {
        Game game = new Game();
        // Four Zs dial form 7: the dry use does nothing, and once rain is on the same use deals 5.
        game.play("z z z z x use");
        assertEquals(20, game.mob.health);
        List<String> out = game.play("rain use");
        assertTrue(out.contains("  22 particles of falling_water"));
        assertEquals(15, game.mob.health);
    }

    @Test
    void climbLikeSpiderNeedsAWallInFront() {
        Game game = new Game();
        assertFalse(AbilityHelpers.climbLikeSpider(game.world, game.player));
        assertEquals(0, game.player.y);
        // At the spawn the wall is too far and y stays 0; half a block from it, y rises by 1 and z
        // moves 0.3 towards it.
        game.play("tp 0.5 0 5.5");
        assertTrue(AbilityHelpers.climbLikeSpider(game.world, game.player));
        assertEquals(1, game.player.y);
        assertEquals(5.8, game.player.z, 1e-9);
    }
}
