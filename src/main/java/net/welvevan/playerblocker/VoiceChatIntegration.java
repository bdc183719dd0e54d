/*
 * Simple Voice Chat plugin that cancels entity sound packets whose sending player is on the shared
 * blocklist, matched by UUID or name. Only registerEvents does any work; initialize is empty.
 */
package net.welvevan.playerblocker;

import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EntitySoundPacketEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class VoiceChatIntegration implements VoicechatPlugin {

    @Override
    public String getPluginId() {
        return PlayerBlocker.MOD_ID;
    }

    @Override
    public void initialize(VoicechatApi api) {}

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(EntitySoundPacketEvent.class, this::onEntitySound);
    }

    private void onEntitySound(EntitySoundPacketEvent event) {
        // Packets with no sender connection are left alone.
        if (event.getSenderConnection() == null) return;

        UUID senderId = event.getSenderConnection().getPlayer().getUuid();
        Object playerObj = event.getSenderConnection().getPlayer().getPlayer();
        // The name check needs a ServerPlayer; for any other player object the packet passes
        // unchecked, even by UUID.
        if (!(playerObj instanceof ServerPlayer serverPlayer)) return;

        String senderName = serverPlayer.getName().getString();
        if (PlayerBlocker.CONFIG.isBlockedByUUID(senderId) || PlayerBlocker.CONFIG.isBlockedByName(senderName)) {
            event.cancel();
        }
    }
}
