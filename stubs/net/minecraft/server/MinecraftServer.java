// Stand-in for Minecraft: the game's server, the target of the mod's mixin; this host applies no mixins.
package net.minecraft.server;

public class MinecraftServer {}
