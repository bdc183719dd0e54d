// Stand-in for authlib: a player's profile; either field may be missing (null).
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {}
