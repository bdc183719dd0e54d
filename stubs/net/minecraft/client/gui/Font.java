// Stand-in for Minecraft: the font that text is drawn with; this host draws no glyphs.
package net.minecraft.client.gui;

public class Font {}
