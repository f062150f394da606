// Stand-in of the game's Entity, for running this mod here.
package net.minecraft;

public abstract class class_1297 {
    public class_1937 world;
    public final String name;
    public final float width, height, eyeHeight;
    public double x, y, z;
    public float yaw, pitch;
    public int fireTicks;
    public boolean sneaking, touchingWater;

    protected class_1297(class_1937 world, String name, float width, float height, float eyeHeight) {
        this.world = world;
        this.name = name;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public float method_17682() {
        return height;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_5639(float seconds) {
        fireTicks = (int) (seconds * 20);
        world.log(name + " burning for " + fireTicks + " ticks");
    }

    public void method_5646() {
        if (fireTicks > 0) world.log(name + " no longer burning");
        fireTicks = 0;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /**
     * The includeFluids flag is ignored here and fluid handling stays fixed, while the game picks
     * it from that flag.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eye = method_5836(tickDelta);
        class_243 end = eye.method_1019(method_5828(tickDelta).method_1021(maxDistance));
        return world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, this));
    }

    public boolean method_5799() {
        return touchingWater;
    }

    /** Yaw 0 looks towards +z, yaw 90 towards -x; a positive pitch looks down. */
    public class_243 method_5828(float tickDelta) {
        double pitchRad = Math.toRadians(pitch), yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /**
     * Here tickDelta is ignored, while the game blends the previous and current positions by it.
     */
    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + eyeHeight, z);
    }

    public void method_5859(double destX, double destY, double destZ) {
        x = destX;
        y = destY;
        z = destZ;
        world.log(name + " teleported to " + method_19538());
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
