// Stand-in of the game's PacketCodecs, for running this mod here.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Byte> field_48548 = new class_9139<>() {
        @Override
        public Byte decode(class_9129 buf) {
            return buf.readByte();
        }

        @Override
        public void encode(class_9129 buf, Byte value) {
            buf.writeByte(value);
        }
    };
}
