// Stand-in for Fabric Loader: a mod's client entrypoint, called once when the game starts.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
