// Stand-in of the game's RegistryByteBuf: the bytes of one packet, for running this mod here.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public void writeByte(byte value) {
        bytes.add(value);
    }

    public byte readByte() {
        return bytes.remove();
    }
}
