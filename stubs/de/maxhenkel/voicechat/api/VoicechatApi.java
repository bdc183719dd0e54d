// Stand-in for Simple Voice Chat's API: handed to a plugin at start; the mod calls none of it.
package de.maxhenkel.voicechat.api;

public interface VoicechatApi {}
