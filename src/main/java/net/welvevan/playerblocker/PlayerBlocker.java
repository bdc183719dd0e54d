/*
 * Client entry point that loads the blocklist from disk once and registers a chat filter that
 * hides messages from a blocked UUID or name. It then logs the entry count. CONFIG is the one
 * shared list that the screen and the voice plugin also read.
 */
package net.welvevan.playerblocker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerBlocker implements ClientModInitializer {

    public static final String MOD_ID = "playerblocker";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final BlocklistConfig CONFIG = new BlocklistConfig();

    @Override
    public void onInitializeClient() {
        CONFIG.load();

        // ALLOW_CHAT: returning false hides the message.
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, timestamp) -> {
            // Messages with no sender are always shown; UUID is checked before name, and a match
            // on either hides the message.
            if (sender != null) {
                if (sender.id() != null && CONFIG.isBlockedByUUID(sender.id())) return false;
                if (sender.name() != null && CONFIG.isBlockedByName(sender.name())) return false;
            }
            return true;
        });

        LOGGER.info("[playerblocker] Chat blocker active. {} player(s) blocked.",
                CONFIG.getBlockedPlayers().size());
    }
}
