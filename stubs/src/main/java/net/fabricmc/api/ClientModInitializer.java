// Stand-in of Fabric Loader's ClientModInitializer, for running this mod here.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
