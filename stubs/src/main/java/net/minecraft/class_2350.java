// Stand-in of the game's Direction, for running this mod here.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    public final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The face a ray enters when it steps by {@code step} along axis 0 (x), 1 (y) or 2 (z). */
    public static class_2350 entered(int axis, int step) {
        for (class_2350 direction : values()) {
            if (new int[] {direction.x, direction.y, direction.z}[axis] == -step) return direction;
        }
        throw new IllegalArgumentException("step " + step);
    }
}
