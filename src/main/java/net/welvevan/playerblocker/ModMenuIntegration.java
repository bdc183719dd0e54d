/*
 * Lets Mod Menu open the blocklist screen as this mod's config screen, with the current screen as
 * its parent.
 */
package net.welvevan.playerblocker;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return BlocklistScreen::new;
    }
}
