// Stand-in for the game with Fabric Loader, Mod Menu and Simple Voice Chat: it starts the mod's
// entrypoints as fabric.mod.json names them, then plays chat, voice and the user's keyboard and
// mouse from typed lines. It does their part and no more.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EntitySoundPacketEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class GameHost {
    public final Minecraft minecraft = new Minecraft();
    private final Map<Class<?>, List<Consumer<Object>>> voiceListeners = new HashMap<>();
    private ModMenuApi modMenu;

    public static void main(String[] args) throws Exception {
        GameHost host = new GameHost();
        host.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                System.out.println(host.run(line));
            } catch (RuntimeException e) {
                System.out.println("Not understood: " + e);
            }
        }
    }

    /** Creates each entrypoint that fabric.mod.json names, by class name, and starts it. */
    public void start() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(GameHost.class
                .getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (String kind : entrypoints.keySet()) {
            for (var name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                // Each listed class is matched here by its type, whatever key lists it. Fabric
                // Loader instead runs entrypoints by their key, such as client, modmenu or
                // voicechat, as that key's type.
                if (entrypoint instanceof ClientModInitializer client) client.onInitializeClient();
                if (entrypoint instanceof ModMenuApi api) modMenu = api;
                if (entrypoint instanceof VoicechatPlugin plugin) {
                    // The plugin gets an empty API object here, whereas Simple Voice Chat passes a
                    // working one.
                    plugin.initialize(new VoicechatApi() {});
                    plugin.registerEvents(new EventRegistration() {
                        @Override
                        public <T> void registerEvent(Class<T> eventClass, Consumer<T> listener) {
                            voiceListeners.computeIfAbsent(eventClass, c -> new ArrayList<>())
                                    .add(event -> listener.accept(eventClass.cast(event)));
                        }
                    });
                }
            }
        }
    }

    /** Passes a voice packet to the plugins' listeners; true when it is delivered. */
    public boolean sendVoice(EntitySoundPacketEvent event) {
        voiceListeners.getOrDefault(EntitySoundPacketEvent.class, List.of()).forEach(l -> l.accept(event));
        return !event.isCancelled();
    }

    /** Plays one typed line and answers what the user sees. */
    public String run(String line) {
        String[] word = line.trim().split(" +", 4);
        Screen screen = minecraft.gui.screen;
        switch (word[0]) {
            case "chat" -> {
                UUID id = word[1].equals("-") ? null : UUID.fromString(word[1]);
                String name = word[2].equals("-") ? null : word[2];
                GameProfile sender = id == null && name == null ? null : new GameProfile(id, name);
                String shown = (sender == null ? "" : "<" + word[2] + "> ") + word[3];
                return ClientReceiveMessageEvents.allowChat(Component.literal(word[3]), sender) ? shown : "hidden: " + shown;
            }
            case "voice" -> {
                var player = new de.maxhenkel.voicechat.api.ServerPlayer(UUID.fromString(word[1]),
                        new ServerPlayer(Component.literal(word[2])));
                return sendVoice(new EntitySoundPacketEvent(() -> player)) ? "delivered" : "cancelled";
            }
            case "modmenu" -> minecraft.gui.setScreen(modMenu.getModConfigScreenFactory().create(screen));
            case "scroll" -> screen.mouseScrolled(0, 0, 0, Double.parseDouble(word[1]));
            case "esc" -> screen.onClose();
            default -> {
                // type and click go to the first widget, in the order the screen added them, under the point
                AbstractWidget widget = screen.children().stream().filter(w -> w.isMouseOver(
                        Integer.parseInt(word[1]), Integer.parseInt(word[2]))).findFirst().orElse(null);
                if (word[0].equals("click") && widget != null) widget.onClick();
                if (word[0].equals("type") && widget instanceof EditBox box) box.insertText(word[3]);
            }
        }
        if (minecraft.gui.screen == null) return "No screen is open: in game.";
        GuiGraphicsExtractor gfx = new GuiGraphicsExtractor();
        minecraft.gui.screen.extractRenderState(gfx, 0, 0, 0);
        return String.join("\n", gfx.drawn);
    }
}
