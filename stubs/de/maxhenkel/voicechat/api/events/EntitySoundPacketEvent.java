// Stand-in for Simple Voice Chat's API: a voice packet from a player, about to reach those near them.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class EntitySoundPacketEvent {
    private final VoicechatConnection senderConnection;
    private boolean cancelled;

    public EntitySoundPacketEvent(VoicechatConnection senderConnection) {
        this.senderConnection = senderConnection;
    }

    public VoicechatConnection getSenderConnection() {
        return senderConnection;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
