// Stand-in of the game's NbtList, for running this mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    /**
     * An index out of range throws here, unlike NbtList, which gives empty.
     */
    public Optional<class_2487> method_10602(int index) {
        return get(index) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }

    @Override
    public class_2499 copy() {
        class_2499 list = new class_2499();
        forEach(element -> list.add(element.copy()));
        return list;
    }
}
