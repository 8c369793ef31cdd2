// Stand-in for Bukkit's JavaPlugin, and the server's loading of one.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	File config;

	public static void load(String jar) throws Exception {
		var loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<String, String> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		var plugin = (JavaPlugin) loader.loadClass(yml.get("main")).newInstance();
		plugin.config = new File("plugins/" + yml.get("name"), "config.yml");
		plugin.onEnable();
	}

	public void onEnable() {}

	/**
	 * Rereads the file on each call; Bukkit loads it once and returns the cached config until
	 * reloadConfig.
	 */
	public FileConfiguration getConfig() {
		try (var in = new FileInputStream(config)) { return new FileConfiguration(new Yaml().load(in)); }
		catch (IOException e) { throw new RuntimeException(e); }
	}

	public void saveDefaultConfig() {
		config.getParentFile().mkdirs();
		try { if (!config.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath()); }
		catch (IOException e) { throw new RuntimeException(e); }
	}
}
