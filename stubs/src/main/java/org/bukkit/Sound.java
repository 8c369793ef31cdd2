// Stand-in for Bukkit's Sound: the one that config.yml names.
package org.bukkit;

public enum Sound { ENTITY_ENDERMAN_TELEPORT }
