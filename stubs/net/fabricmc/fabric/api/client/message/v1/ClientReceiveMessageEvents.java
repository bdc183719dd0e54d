// Stand-in for Fabric API: the events a client fires when a chat message arrives.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.Component;

public final class ClientReceiveMessageEvents {
    /** Asked before a chat message shows; any listener that answers false hides it. */
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>();

    public interface AllowChat {
        boolean allowReceiveChatMessage(Component message, Object signedMessage, GameProfile sender, Object params, Instant timestamp);
    }

    /** The game's side: whether a message from this sender (null for none) is shown. */
    public static boolean allowChat(Component message, GameProfile sender) {
        Instant now = Instant.now();
        return ALLOW_CHAT.listeners.stream().allMatch(l -> l.allowReceiveChatMessage(message, null, sender, null, now));
    }
}
