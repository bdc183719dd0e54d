// Stand-in for Minecraft: a one-line text box that keeps its text within its maximum length.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;

    /** Takes over the text of the box it replaces, if any. */
    public EditBox(Font font, int x, int y, int width, int height, EditBox previous, Component message) {
        super(message);
        setRectangle(x, y, width, height);
        if (previous != null) value = previous.value;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public void insertText(String text) {
        setValue(value + text);
    }

    @Override
    protected String shown() {
        return value.isEmpty() && hint != null ? "hint: " + hint.getString() : value;
    }
}
