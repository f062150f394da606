// Stand-in of Fabric Loader's ModInitializer, for running this mod here.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
