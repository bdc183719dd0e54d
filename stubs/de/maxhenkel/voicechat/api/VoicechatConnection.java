// Stand-in for Simple Voice Chat's API: a player's connection to the voice chat server.
package de.maxhenkel.voicechat.api;

public interface VoicechatConnection {
    ServerPlayer getPlayer();
}
