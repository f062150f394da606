// Stand-in of the game's CommandManager: runs the game mode, scale, recipe and tick rate commands, for running this mod here.
package net.minecraft;

public class class_2170 {
    /**
     * Only four command shapes run here and anything else is logged as refused, while the game
     * parses every registered command.
     */
    public void method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        String[] words = line.split(" ");
        String done = null;
        if (source.level() >= 2 && source.entity() instanceof class_1657 self) {
            if (line.matches("gamemode (survival|creative|adventure|spectator) @s")) {
                self.gameMode = words[1];
                done = self.name + " game mode " + words[1];
            } else if (line.matches("attribute @s minecraft:scale base set [0-9.]+")) {
                self.scale = Double.parseDouble(words[5]);
                done = self.name + " scale " + self.scale;
            } else if (line.equals("recipe give @s *")) {
                self.allRecipes = true;
                done = self.name + " has every recipe";
            }
        }
        if (source.level() >= 2 && line.matches("tick rate [0-9.]+")) {
            source.server().tickRate = Float.parseFloat(words[2]);
            done = "server tick rate " + source.server().tickRate;
        }
        source.server().world.log((done == null ? "command refused: /" : "command /") + line);
        if (done != null) source.server().world.log(done);
    }
}
