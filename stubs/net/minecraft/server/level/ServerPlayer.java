// Stand-in for Minecraft: a player on the server.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public class ServerPlayer {
    private final Component name;

    public ServerPlayer(Component name) {
        this.name = name;
    }

    public Component getName() {
        return name;
    }
}
