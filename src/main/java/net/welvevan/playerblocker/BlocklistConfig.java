/*
 * Keeps the blocked-player list in memory and mirrors it to a pretty-printed JSON array of
 * uuid/name objects in the loader's config directory. load runs first. It fills the list, or, when
 * no file exists, seeds one entry and writes the file. Callers change the list through addPlayer,
 * removePlayer or the live list from getBlockedPlayers, then call save to persist it. The
 * copy-on-write list lets the chat and voice checks iterate a snapshot while another thread edits
 * it.
 */
package net.welvevan.playerblocker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Handles persistent storage of the blocked player list.
 * Each entry can be matched by UUID (stable) and/or ingame name (changeable).
 * Stored as JSON in config/playerblocker.json
 */
public class BlocklistConfig {

    public static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("playerblocker.json");

    public record BlockedPlayer(String uuid, String name) {}

    private final List<BlockedPlayer> blockedPlayers = new CopyOnWriteArrayList<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public List<BlockedPlayer> getBlockedPlayers() {
        // Returns the live list, not a copy; BlocklistScreen removes entries from it directly by
        // index.
        return blockedPlayers;
    }

    public void addPlayer(String uuid, String name) {
        // Only dedupe by UUID when one was given; name-only entries share a blank UUID
        blockedPlayers.removeIf(p -> !uuid.isBlank() && p.uuid().equalsIgnoreCase(uuid));
        blockedPlayers.add(new BlockedPlayer(uuid, name));
    }

    public void removePlayer(String uuid) {
        // Matches case-insensitively; passing a blank UUID removes every name-only entry at once,
        // since "" equals "".
        blockedPlayers.removeIf(p -> p.uuid().equalsIgnoreCase(uuid));
    }

    public boolean isBlockedByUUID(UUID uuid) {
        return blockedPlayers.stream().anyMatch(p -> {
            // Blank or unparsable UUID strings never match; parsing each entry lets an upper-case
            // stored UUID still equal the given one.
            if (p.uuid().isBlank()) return false;
            try {
                return UUID.fromString(p.uuid()).equals(uuid);
            } catch (IllegalArgumentException e) {
                return false;
            }
        });
    }

    public boolean isBlockedByName(String name) {
        // Case-insensitive substring match: a stored name "bob" blocks "Bobby" and "xbobx". Blank
        // names are skipped because every string contains the empty string.
        return blockedPlayers.stream().anyMatch(p -> !p.name().isBlank() && name.toLowerCase().contains(p.name().toLowerCase()));
    }

    public void load() {
        if (!Files.exists(CONFIG_PATH)) {
            blockedPlayers.add(new BlockedPlayer("00000000-0000-4000-8000-000000000001", "example_player"));
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            JsonArray arr = GSON.fromJson(reader, JsonArray.class);
            // Cleared only after parsing succeeds, so an unreadable file keeps the current list; a
            // bad element mid-array leaves the entries before it loaded.
            blockedPlayers.clear();
            for (JsonElement el : arr) {
                JsonObject obj = el.getAsJsonObject();
                blockedPlayers.add(new BlockedPlayer(
                        obj.has("uuid") ? obj.get("uuid").getAsString() : "",
                        obj.has("name") ? obj.get("name").getAsString() : ""
                ));
            }
        } catch (IOException | RuntimeException e) {
            PlayerBlocker.LOGGER.error("[playerblocker] Failed to load config", e);
        }
    }

    public void save() {
        JsonArray arr = new JsonArray();
        for (BlockedPlayer p : blockedPlayers) {
            JsonObject obj = new JsonObject();
            obj.addProperty("uuid", p.uuid());
            obj.addProperty("name", p.name());
            arr.add(obj);
        }
        try {
            Files.writeString(CONFIG_PATH, GSON.toJson(arr));
        } catch (IOException e) {
            PlayerBlocker.LOGGER.error("[playerblocker] Failed to save config", e);
        }
    }
}
