// Stand-in of Fabric API's PayloadTypeRegistry: the codec for each payload id, one registry a direction, for running this mod here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B> {
    <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    /** The codecs registered in this direction, by payload id. */
    Map<class_2960, class_9139<B, ? extends class_8710>> codecs();

    static PayloadTypeRegistry<class_9129> playC2S() {
        return Codecs.C2S;
    }

    static PayloadTypeRegistry<class_9129> playS2C() {
        return Codecs.S2C;
    }

    final class Codecs<B> implements PayloadTypeRegistry<B> {
        static final Codecs<class_9129> C2S = new Codecs<>(), S2C = new Codecs<>();
        private final Map<class_2960, class_9139<B, ? extends class_8710>> codecs = new LinkedHashMap<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
            codecs.put(id.comp_2242(), (class_9139<B, T>) codec);
        }

        @Override
        public Map<class_2960, class_9139<B, ? extends class_8710>> codecs() {
            return codecs;
        }
    }
}
