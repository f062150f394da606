// Stand-in of Fabric Loader's EnvType, for running this mod here.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
