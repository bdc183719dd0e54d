// Stand-in for Minecraft: the game client, with its gui and font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;

public class Minecraft {
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
}
