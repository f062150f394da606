/*
 * Static server-side helpers for the item's abilities, with no state kept between calls. Three of
 * them (game mode, recipes, scale) build a command string and run it through the server's command
 * manager with a source built from the player. The rest act on the world directly: climbing walls
 * by moving the player, clearing fire, tracing a beam by raycast with particles, fire and damage,
 * placing prismarine at the looked-at face, applying an effect to nearby entities, and exploding
 * at the player's position.
 */
package welvetia.item;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class AbilityHelpers {

    /**
     * Set the player's game mode via /gamemode command.
     */
    public static void setGameMode(class_3218 world, class_3222 player, String mode) {
        // mode is pasted into the command text unchanged, so it must be a valid game mode name. @s
        // targets the player the source was built from.
        class_2170 mgr = world.method_8503().method_3734();
        mgr.method_44252(
            player.method_64396().method_9206(4).method_9217(),
            "/gamemode " + mode + " @s"
        );
    }

    /** Climb walls like a spider — only activates when facing a wall. */
    public static boolean climbLikeSpider(class_3218 world, class_1657 user) {
        class_243 look = user.method_5828(1.0f);
        class_243 playerPos = user.method_19538();
        
        // Check if there's a wall in front of the player.
        class_243 front = playerPos.method_1019(look.method_1021(0.7));
        // The probe point is 0.7 blocks along the full look vector, including its vertical part,
        // but its block row is taken at feet height. Looking steeply up or down therefore moves
        // the probe less far ahead horizontally.
        class_2338 frontFeet = class_2338.method_49637(front.field_1352, Math.floor(user.method_23318()), front.field_1350);
        class_2338 frontBody = frontFeet.method_10084();
        
        // Either the feet-level block or the one above it is enough to count as a wall.
        boolean wallInFront = world.method_8320(frontFeet).method_26212(world, frontFeet)
                            || world.method_8320(frontBody).method_26212(world, frontBody);
        
        if (!wallInFront) return false;
        
        // Only climb if we can fit above.
        if (world.method_8587(user, user.method_5829().method_989(0, 1, 0))) {
            // The box shifted one block up is tested first. The player is then moved one block up
            // and 0.3 blocks along the look vector, so each successful call climbs one block and a
            // taller wall needs repeated calls.
            class_243 destination = user.method_19538().method_1019(look.method_1021(0.3)).method_1031(0, 1, 0);
            user.method_5859(destination.field_1352, destination.field_1351, destination.field_1350);
            return true;
        }
        return false;
    }

    /** Extinguish all fire within radius of the player. */
    public static void extinguishFiresAround(class_3218 world, class_1657 user, int radius) {
        class_2338 center = user.method_24515();
        // A radius below 1 is raised to 1 for the block scan, while the entity box below still
        // grows by the raw radius.
        int r = Math.max(1, radius);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    // The cube is trimmed to a sphere by squared distance. With r = 2, the corner
                    // (2,2,2) has squared distance 12 > 4 and is skipped, while (2,0,0) at 4 is
                    // kept.
                    if (center.method_10262(pos) <= r * r) {
                        class_2680 state = world.method_8320(pos);
                        if (state.method_27852(class_2246.field_10036))
                            world.method_8501(pos, class_2246.field_10124.method_9564());
                    }
                }
        // Also put out fire on entities in range.
        world.method_8390(class_1309.class,
            user.method_5829().method_1014(radius), e -> true)
             .forEach(e -> e.method_5646());
    }

    /**
     * Laser beam: spawns a line of particles in the player's look
     * direction and deals damage + fire to anything hit.
     */
    public static void spawnBeam(class_3218 world, class_1657 user,
                                  int maxBlocks, float damage, int fireSeconds,
                                  int rgbColor, class_3414 soundToPlay) {
        class_243 origin = user.method_5836(1.0f);
        class_243 look   = user.method_5828(1.0f);
        class_243 dest   = origin.method_1019(look.method_1021(maxBlocks));
        class_3965 hit = world.method_17742(new class_3959(
            origin, dest,
            class_3959.class_3960.field_17559,
            class_3959.class_242.field_1348, user));
        // The distance stays at maxBlocks unless the raycast reports a hit, in which case it is
        // cut to the hit point. The particles and the entity check then stop at the first block.
        double distance = maxBlocks;
        if (hit.method_17783() != class_239.class_240.field_1333) {
            distance = hit.method_17784().method_1022(origin);
        }
        // Particle line
        for (int i = 0; i < (int)(distance * 4); i++) {
            // Particles are a quarter block apart. A hit at 5.3 blocks gives (int) 21.2 = 21
            // particles, covering offsets 0 to 5.0 blocks.
            class_243 p = origin.method_1019(look.method_1021(i / 4.0));
            // Fire beams ignore rgbColor. Otherwise a color of -1 picks a plain particle type, and
            // any other value draws a dust particle in that color.
            if (fireSeconds > 0) {
                world.method_65096(class_2398.field_11240,
                    p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
            } else if (rgbColor == -1) {
                world.method_65096(class_2398.field_18306,
                    p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
            } else {
                // Dust particle in the given color
                world.method_65096(
                    new class_2390(rgbColor, 1.0f),
                    p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
            }
        }
        // Set fire at hit position
        if (fireSeconds > 0 && hit.method_17783() != class_239.class_240.field_1333) {
            // Fire is placed in the block next to the face that was hit, and only when that block
            // is empty.
            class_2338 firePos = hit.method_17777().method_10093(hit.method_17780());
            if (world.method_22347(firePos)) {
                world.method_8501(firePos, class_2246.field_10036.method_9564());
            }
        }
        // Entity damage
        // Candidates come from the player's box swept along the beam and grown by 1 block.
        for (class_1309 target : world.method_8390(class_1309.class,
                user.method_5829().method_18804(look.method_1021(distance)).method_1014(1),
                e -> e != user)) {
            // Closest point on line to entity center
            class_243 to = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0);
            // t projects the target's mid-height point onto the look vector, and it measures
            // distance along the beam because the look vector has unit length. Targets behind the
            // origin or beyond the beam's end are skipped.
            double t = (to.field_1352 - origin.field_1352) * look.field_1352 + (to.field_1351 - origin.field_1351) * look.field_1351
                     + (to.field_1350 - origin.field_1350) * look.field_1350;
            if (t < 0 || t > distance) continue;
            class_243 closest = origin.method_1019(look.method_1021(t));
            // A target counts as hit only when it lies within 1 block of the beam line. The loop
            // stops at the first such target in list order, which is not necessarily the nearest
            // one.
            if (closest.method_1022(to) < 1.0) {
                target.method_64397(world,
                    world.method_48963().method_48802(user), damage);
                if (fireSeconds > 0) target.method_5639(fireSeconds);
                break;
            }
        }
        // A null sound skips playback.
        if (soundToPlay != null) {
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    soundToPlay, class_3419.field_15248, 0.6f, 1.2f);
        }
    }

    /** Place a prismarine block at the player's look target. */
    public static class_2338 placePrismarine(class_3218 world, class_1657 user) {
        // The result of a 5-block raycast is cast to a block hit before its type is checked.
        class_3965 hit = (class_3965) user.method_5745(5.0, 1.0f, false);
        if (hit.method_17783() == class_239.class_240.field_1332) {
            // Returns the new block's position, or null when no block is targeted or the adjacent
            // space is not empty.
            class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
            if (world.method_22347(pos)) {
                world.method_8501(pos, class_2246.field_10006.method_9564());
                world.method_8396(null, pos, class_3417.field_14574,
                        class_3419.field_15248, 1.0f, 1.2f);
                return pos;
            }
        }
        return null;
    }

    /** Flag nearby entities with Glowing. */
    public static void glowNearby(class_3218 world, class_1657 user,
                                   double radius, int ticks) {
        world.method_8390(class_1309.class,
            user.method_5829().method_1014(radius),
            e -> e != user)
            .forEach(e -> {
                // Every living entity except the user inside the player's box grown by radius on
                // all sides gets the effect for ticks. The reach is therefore a box, not a sphere.
                e.method_6092(new class_1293(class_1294.field_5912, ticks, 0, false, false, true));
            });
        // Glow pulse sound
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_42603, class_3419.field_15248,
                1.0f, 1.8f);
    }

    /** Ground smash: explosion at the player's position. */
    public static void slamExplosion(class_3218 world, class_1657 user) {
        // Explosion of power 3.5 at the player's position, followed by a sound at the same point.
        world.method_8537(user,
            user.method_23317(), user.method_23318(), user.method_23321(),
            3.5f, false, class_1937.class_7867.field_40891);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15152.comp_349(), class_3419.field_15248,
                1.0f, 1.0f);
    }

    /** Give all recipes to the player via /recipe command. */
    public static void giveAllRecipes(class_3218 world, class_3222 player) {
        class_2170 mgr = world.method_8503().method_3734();
        // The * selects every recipe.
        mgr.method_44252(
            player.method_64396().method_9206(4).method_9217(),
            "/recipe give @s *"
        );
    }

    /** Set the player's entity scale attribute via /attribute command. */
    public static void setScale(class_3218 world, class_3222 player, float scale) {
        class_2170 mgr = world.method_8503().method_3734();
        // The float is appended with Java's default formatting, so 1.0f becomes 1.0 in the
        // command. The command sets the base value rather than adding a modifier.
        mgr.method_44252(
            player.method_64396().method_9206(4).method_9217(),
            "/attribute @s minecraft:scale base set " + scale
        );
    }
}
