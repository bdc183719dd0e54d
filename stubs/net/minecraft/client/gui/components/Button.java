// Stand-in for Minecraft: a button that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress {
        void onPress(Button button);
    }

    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    @Override
    public void onClick() {
        onPress.onPress(this);
    }

    /**
     * Unlike Minecraft's builder, this one wraps a finished button, and bounds changes that button
     * at once.
     */
    public record Builder(Button build) {
        public Builder bounds(int x, int y, int width, int height) {
            build.setRectangle(x, y, width, height);
            return this;
        }
    }
}
