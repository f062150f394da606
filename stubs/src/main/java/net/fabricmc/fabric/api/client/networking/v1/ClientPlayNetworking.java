// Stand-in of Fabric API's ClientPlayNetworking: encodes a payload and sends it to the client's server, for running this mod here.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs().get(id);
        if (codec == null) throw new IllegalArgumentException("Payload " + id + " is not registered for sending to the server");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_310 client = class_310.instance;
        // Fabric sends a packet over the connection; here the server receives it at once, inside
        // this call.
        ServerPlayNetworking.receive(id, buf, client.server, client.server.player);
    }
}
