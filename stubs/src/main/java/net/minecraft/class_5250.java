// Stand-in of the game's MutableText, for running this mod here.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String literal, key;
    public class_124 formatting;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    /**
     * Unlike the game, only the last formatting stays.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return literal != null ? literal : LANGUAGE.getOrDefault(key, key);
    }
}
