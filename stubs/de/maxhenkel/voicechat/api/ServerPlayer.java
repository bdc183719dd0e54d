// Stand-in for Simple Voice Chat's API: the player behind a connection, with the game's own player object.
package de.maxhenkel.voicechat.api;

import java.util.UUID;

public record ServerPlayer(UUID getUuid, Object getPlayer) {}
