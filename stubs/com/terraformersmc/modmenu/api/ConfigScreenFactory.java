// Stand-in for Mod Menu's API: makes a mod's config screen from the screen it was opened on.
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
