// Stand-in for Bukkit's FileConfiguration: YAML read by dotted paths.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<?, ?> root) {
	Object get(String path) {
		Object value = root;
		for (var key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
		return value;
	}

	/**
	 * A missing path throws here; Bukkit returns false (0 for getInt).
	 */
	public boolean getBoolean(String path) { return (Boolean) get(path); }
	public int getInt(String path) { return (Integer) get(path); }
	public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
	public String getString(String path) { return (String) get(path); }
}
