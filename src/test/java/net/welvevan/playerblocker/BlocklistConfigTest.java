/*
 * Tests the blocklist's own rules on a config that is never loaded or saved. Adding keeps one
 * entry per UUID compared without case, though blank UUIDs may repeat. Removing drops every match.
 * Lookups by UUID or by part of a name skip blank or malformed entries. The tests treat players as
 * the config's live list, so changes made through either show in the other.
 */
package net.welvevan.playerblocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.welvevan.playerblocker.BlocklistConfig.BlockedPlayer;

class BlocklistConfigTest {
    private static final String A = "00000000-0000-4000-8000-00000000000a";
    /**
     * JUnit makes a new instance for each test method, so each test starts with a new config,
     * which the assertions expect to hold no entries.
     */
    private final BlocklistConfig config = new BlocklistConfig();
    private final List<BlockedPlayer> players = config.getBlockedPlayers();

    @Test
    void addingDedupesByUuidOnlyAndMovesAReAddedUuidToTheEnd() {
        config.addPlayer(A, "old");
        config.addPlayer("", "x");
        // Two identical blank-UUID entries both stay, so entries with no UUID are never
        // deduplicated.
        config.addPlayer("", "x");
        // The upper-case form matches the first entry's UUID, so that entry goes and the new one
        // is appended after the two blank ones.
        config.addPlayer(A.toUpperCase(), "new");
        BlockedPlayer x = new BlockedPlayer("", "x");
        assertEquals(List.of(x, x, new BlockedPlayer(A.toUpperCase(), "new")), players);
    }

    @Test
    void removePlayerDropsEveryEntryWithThatUuidIgnoringCase() {
        // Entries go into the list directly, since addPlayer would not keep two with the same
        // UUID.
        players.add(new BlockedPlayer(A, "a"));
        players.add(new BlockedPlayer("", "b"));
        players.add(new BlockedPlayer(A.toUpperCase(), "c"));
        config.removePlayer(A.toUpperCase());
        assertEquals(List.of(new BlockedPlayer("", "b")), players);
    }

    @Test
    void uuidMatchingSkipsBlankAndMalformedEntries() {
        config.addPlayer("", "x");
        config.addPlayer("not-a-uuid", "y");
        // Neither the blank nor the malformed UUID matches, and neither makes the lookup throw.
        assertFalse(config.isBlockedByUUID(UUID.fromString(A)));
        config.addPlayer(A, "z");
        assertTrue(config.isBlockedByUUID(UUID.fromString(A)));
    }

    @Test
    void nameMatchingTakesAPartIgnoringCaseAndSkipsBlankNames() {
        config.addPlayer(A, "");
        assertFalse(config.isBlockedByName("alice"));
        config.addPlayer("", "bob");
        // The name matches as part of xBOBby, ignoring case.
        assertTrue(config.isBlockedByName("xBOBby"));
        assertFalse(config.isBlockedByName("alice"));
    }
}
