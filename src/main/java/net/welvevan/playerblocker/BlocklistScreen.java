/*
 * Shows a form for blocking a player by UUID, name or both, above a scrollable list of blocked
 * entries, each row with a Remove button. Any change to the list or scroll position clears all
 * widgets and reruns init, so Remove buttons are recreated for the rows now visible. Rendering
 * walks the same window of rows on its own. Edits go straight to PlayerBlocker.CONFIG and are
 * saved at once.
 */
package net.welvevan.playerblocker;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class BlocklistScreen extends Screen {

    private final Screen parent;
    private EditBox uuidField;
    private EditBox nameField;

    /**
     * Index of the first entry shown; mouseScrolled clamps it to 0 through list size minus visible
     * rows.
     */
    private int scrollOffset = 0;
    private static final int ROW_HEIGHT = 22;
    private static final int LIST_TOP = 120;
    private static final int LIST_BOTTOM_MARGIN = 60;

    public BlocklistScreen(Screen parent) {
        super(Component.literal("Player Blocker - Blocked Players"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;

        // Passing the previous EditBox carries its typed text over when init reruns; on the first
        // call it is null.
        uuidField = new EditBox(this.font, cx - 150, 40, 300, 18, uuidField, Component.literal("UUID"));
        uuidField.setHint(Component.literal("UUID (optional)"));
        uuidField.setMaxLength(36);
        this.addRenderableWidget(uuidField);

        nameField = new EditBox(this.font, cx - 150, 65, 300, 18, nameField, Component.literal("In-game name"));
        nameField.setHint(Component.literal("In-game name (optional)"));
        nameField.setMaxLength(64);
        this.addRenderableWidget(nameField);

        this.addRenderableWidget(Button.builder(Component.literal("Add Player"), btn -> {
            String uuid = uuidField.getValue().trim();
            String name = nameField.getValue().trim();
            // At least one field must be non-blank; the UUID is stored as typed without
            // validation, so a malformed one never matches in isBlockedByUUID.
            if (!uuid.isBlank() || !name.isBlank()) {
                PlayerBlocker.CONFIG.addPlayer(uuid, name);
                PlayerBlocker.CONFIG.save();
                uuidField.setValue("");
                nameField.setValue("");
                scrollOffset = 0;
                clearWidgets();
                init();
            }
        }).bounds(cx - 50, 88, 100, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Done"), btn ->
                minecraft.gui.setScreen(parent)
        ).bounds(cx - 50, this.height - 28, 100, 20).build());

        rebuildRemoveButtons();
    }

    private void rebuildRemoveButtons() {
        List<BlocklistConfig.BlockedPlayer> players = PlayerBlocker.CONFIG.getBlockedPlayers();
        int visible = visibleRows();

        for (int i = 0; i < visible; i++) {
            // idx is captured per button, so each Remove acts on the entry its row showed when the
            // widgets were built.
            int idx = i + scrollOffset;
            if (idx >= players.size()) break;

            int y = LIST_TOP + i * ROW_HEIGHT;
            int btnX = this.width / 2 + 120;

            this.addRenderableWidget(Button.builder(Component.literal("Remove"), btn -> {
                List<BlocklistConfig.BlockedPlayer> current = PlayerBlocker.CONFIG.getBlockedPlayers();
                // Guards against the list having shrunk since the buttons were built.
                if (idx < current.size()) {
                    // Remove by position so name-only entries (blank UUID) are removed one at a time
                    current.remove(idx);
                    PlayerBlocker.CONFIG.save();
                    // Stepping back one row keeps the window filled when scrolled to the end; at 0
                    // it stays 0.
                    scrollOffset = Math.max(0, scrollOffset - 1);
                    clearWidgets();
                    init();
                }
            }).bounds(btnX, y, 50, 20).build());
        }
    }

    private int visibleRows() {
        // Rows that fit between LIST_TOP and the bottom margin, e.g. height 240 gives (240 - 120 -
        // 60) / 22 = 2.
        return (this.height - LIST_TOP - LIST_BOTTOM_MARGIN) / ROW_HEIGHT;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        List<BlocklistConfig.BlockedPlayer> list = PlayerBlocker.CONFIG.getBlockedPlayers();
        // Wheel up (positive scrollY) lowers the offset; e.g. 5 entries with 2 visible allow
        // offsets 0 to 3, and a fractional result is truncated after clamping.
        int maxScroll = Math.max(0, list.size() - visibleRows());
        scrollOffset = (int) Math.max(0, Math.min(maxScroll, scrollOffset - scrollY));
        clearWidgets();
        init();
        return true;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float delta) {
        super.extractRenderState(gfx, mouseX, mouseY, delta);

        int cx = this.width / 2;
        gfx.text(this.font, "UUID:", cx - 150, 30, 0xFFAAAAAA, false);
        gfx.text(this.font, "Name:", cx - 150, 55, 0xFFAAAAAA, false);
        gfx.text(this.font, "--- Blocked Players ---", cx - 70, 112, 0xFF888888, false);

        List<BlocklistConfig.BlockedPlayer> players = PlayerBlocker.CONFIG.getBlockedPlayers();
        int visible = visibleRows();
        for (int i = 0; i < visible; i++) {
            int idx = i + scrollOffset;
            if (idx >= players.size()) break;
            BlocklistConfig.BlockedPlayer p = players.get(idx);
            int y = LIST_TOP + i * ROW_HEIGHT;
            // Each row shows the name and then the UUID, with "(no name)" or "(no uuid)" for blank
            // fields; y + 4 lines the text up beside the 20-pixel button.
            String label = (p.name().isBlank() ? "(no name)" : p.name()) + "  " +
                    (p.uuid().isBlank() ? "(no uuid)" : p.uuid());
            gfx.text(this.font, label, cx - 150, y + 4, 0xFFFFFFFF, false);
        }

    }

    @Override
    public void onClose() {
        // Escape returns to the parent screen, the same as the Done button.
        this.minecraft.gui.setScreen(parent);
    }
}
