// Stand-in of the game's PlayerEntity, for running this mod here.
package net.minecraft;

public class class_1657 extends class_1309 {
    public final class_1661 inventory;
    public final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    public String gameMode = "survival";
    public double scale = 1;
    public boolean allRecipes;

    public class_1657(class_1937 world, class_1661 inventory) {
        // Size and eye height stay fixed here even when sneaking or scaled, while the game lowers
        // them for crouching and multiplies them by scale.
        super(world, "player", 0.6f, 1.8f, 1.62f);
        this.inventory = inventory;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_68878() {
        return "creative".equals(gameMode);
    }

    public boolean method_7325() {
        return "spectator".equals(gameMode);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        world.log((overlay ? "action bar: " : "chat: ") + message.getString());
    }

    /** Sends the abilities to the player's client; here the host shows them. */
    public void method_7355() {
        world.log(name + " abilities: may fly " + abilities.field_7478 + ", flying " + abilities.field_7479);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public class_1799 method_6047() {
        return inventory.stacks[inventory.selected];
    }

    public class_1799 method_6079() {
        return inventory.stacks[class_1661.OFF_HAND];
    }
}
