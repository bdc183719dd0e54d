// Stand-in for Minecraft: a widget with bounds and a label, drawn by the screen that holds it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final Component message;
    private int x, y, width, height;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public void setRectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Only the bounds are checked here. Minecraft's widget also needs to be active and visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onClick() {}

    protected String shown() {
        return message.getString();
    }

    public void extractRenderState(GuiGraphicsExtractor gfx) {
        gfx.text(null, getClass().getSimpleName() + " " + width + "x" + height + " [" + shown() + "]", x, y, -1, false);
    }
}
