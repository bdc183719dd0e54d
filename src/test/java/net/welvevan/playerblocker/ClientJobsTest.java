/*
 * Drives the mod end to end through GameHost, which starts the entrypoints listed in
 * fabric.mod.json and replays typed lines of chat, voice, wheel, typing and clicks. Each test
 * first writes the wanted entries to the config file through the shared static
 * PlayerBlocker.CONFIG and then empties its list, so only the mod's own load at start fills it
 * again. savedNames reads the file back through a separate config to check what the screen saved.
 */
package net.welvevan.playerblocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import de.maxhenkel.voicechat.api.events.EntitySoundPacketEvent;
import host.GameHost;
import net.minecraft.client.gui.screens.Screen;
import net.welvevan.playerblocker.BlocklistConfig.BlockedPlayer;

/** The jobs, through the mod's entrypoints as the host starts them from fabric.mod.json. */
class ClientJobsTest {
    private static final String BOB = "00000000-0000-4000-8000-00000000000b";
    private static final String OTHER = "00000000-0000-4000-8000-00000000000c";
    /**
     * Click points on the config screen: the tests expect ADD to save the typed entry and
     * FIRST_REMOVE to drop the entry of the top shown row.
     */
    private static final String ADD = "click 170 95", FIRST_REMOVE = "click 340 125";
    private final GameHost host = new GameHost();
    private final List<BlockedPlayer> players = PlayerBlocker.CONFIG.getBlockedPlayers();

    /** Starts the game with a config file of these entries, or with no file. */
    private void start(BlockedPlayer... entries) throws Exception {
        players.clear();
        players.addAll(List.of(entries));
        // Saving first makes sure the file exists, because Files.delete throws when it is missing.
        PlayerBlocker.CONFIG.save();
        // With no entries the file is removed, so start() alone plays a first run without any
        // config.
        if (entries.length == 0) Files.delete(BlocklistConfig.CONFIG_PATH);
        // Cleared again so the list is filled only by what the mod loads when the host starts.
        players.clear();
        host.start();
    }

    private void openScreenWithNames(String... names) throws Exception {
        // Each name becomes an entry with a blank UUID.
        start(Stream.of(names).map(name -> new BlockedPlayer("", name)).toArray(BlockedPlayer[]::new));
        host.run("modmenu");
    }

    private List<String> savedNames() {
        BlocklistConfig saved = new BlocklistConfig();
        saved.load();
        // Name and UUID are joined with no separator, so a blank UUID leaves just the name ("a")
        // and a blank name just the UUID (BOB).
        return saved.getBlockedPlayers().stream().map(p -> p.name() + p.uuid()).toList();
    }

    @Test
    void firstStartWritesTheExampleEntryAndLaterStartsLoadTheFile() throws Exception {
        start();
        // With no file, the first start saves a single example entry.
        assertEquals(List.of("example_player00000000-0000-4000-8000-000000000001"), savedNames());
        start(new BlockedPlayer(BOB, "Bob"));
        assertEquals(List.of(new BlockedPlayer(BOB, "Bob")), players);
        // After an empty file and then a file whose one entry has no uuid, the list holds that
        // entry with a blank UUID.
        for (String file : List.of("", "[{\"name\":\"Bob\"}]")) {
            Files.writeString(BlocklistConfig.CONFIG_PATH, file);
            host.start();
        }
        assertEquals(List.of(new BlockedPlayer("", "Bob")), players);
    }

    @Test
    void chatFromABlockedUuidOrNameIsHidden() throws Exception {
        start(new BlockedPlayer(BOB, "Bob"));
        // Chat lines take a UUID or -, then a name or -, then the text. The first is hidden by
        // UUID although the name x is not listed, and the second by the part BOB of xBOBby.
        assertEquals("hidden: <x> hi", host.run("chat " + BOB + " x hi"));
        assertEquals("hidden: <xBOBby> hi", host.run("chat - xBOBby hi"));
        assertEquals("<alice> hi", host.run("chat " + OTHER + " alice hi"));
        // A message with no sender at all is shown, without a name prefix.
        assertEquals("hi", host.run("chat - - hi"));
    }

    @Test
    void voiceFromABlockedPlayerIsCancelled() throws Exception {
        start(new BlockedPlayer(BOB, "Bob"));
        assertEquals("cancelled", host.run("voice " + BOB + " x"));
        // The UUID is not listed, but the player's name bobby contains Bob ignoring case.
        assertEquals("cancelled", host.run("voice " + OTHER + " bobby"));
        assertEquals("delivered", host.run("voice " + OTHER + " alice"));
        // A packet with no sender connection is delivered instead of failing.
        assertTrue(host.sendVoice(new EntitySoundPacketEvent(null)));
    }

    @Test
    void addPlayerSavesTheEntryAndABlankAddAddsNothing() throws Exception {
        openScreenWithNames("a");
        // Adding with both boxes empty saves nothing new.
        host.run(ADD);
        assertEquals(List.of("a"), savedNames());
        host.run("type 70 45 " + BOB);
        String screen = host.run(ADD);
        assertEquals(List.of("a", BOB), savedNames());
        // The hint shows again, so the UUID box was emptied after the add, and the new second row
        // shows its missing name as (no name).
        assertTrue(screen.contains("[hint: UUID (optional)]\n") && screen.contains("63,146 (no name)  " + BOB), screen);
    }

    @Test
    void removeTakesTheEntryOfItsRowAfterAScrollAndAnAdd() throws Exception {
        openScreenWithNames("a", "b", "c", "d");
        host.run("scroll -1");
        host.run("type 70 70 e");
        host.run(ADD);
        // Only a is gone, although the scroll had put b in the first row, so after the add the
        // first remove button belongs to the list's first entry again.
        host.run(FIRST_REMOVE);
        assertEquals(List.of("b", "c", "d", "e"), savedNames());
    }

    @Test
    void theWheelScrollsTheRowsWithinBounds() throws Exception {
        openScreenWithNames("a", "b", "c", "d");
        // Two rows are shown, so four entries allow an offset of at most 2: -9 stops with c and d,
        // 1 moves back to b, and 9 stops at a.
        assertTrue(host.run("scroll -9").endsWith("63,124 c  (no uuid)\n63,146 d  (no uuid)"));
        assertTrue(host.run("scroll 1").contains("63,124 b"));
        assertTrue(host.run("scroll 9").contains("63,124 a"));
    }

    @Test
    void doneAndEscapeGoBackToTheParent() throws Exception {
        openScreenWithNames();
        // This first config screen, opened from the game, becomes the parent of the second one
        // opened on top of it.
        Screen parent = host.minecraft.gui.screen;
        host.run("modmenu");
        host.run("esc");
        assertSame(parent, host.minecraft.gui.screen);
        // Clicking this point on the first screen returns to its own parent, which is none, so the
        // host reports that the game is showing.
        assertEquals("No screen is open: in game.", host.run("click 170 215"));
    }
}
