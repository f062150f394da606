// Stand-in of the game's Block, for running this mod here.
package net.minecraft;

public class class_2248 {
    public final String name;
    final boolean solid;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name, boolean solid) {
        this.name = name;
        this.solid = solid;
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
