/*
 * Loads the plugin's config.yml from the data folder and turns its "guns" section into one map per
 * gun. On first run it writes a help header and an example gun instead. The constructor runs init,
 * so yConfig is ready before getGuns or getGunFromItem is used. getGunFromItem rebuilds every map
 * through getGuns on each lookup.
 */
package com.mellenix;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.file.YamlConfiguration;

public class CGConfig {
	private CustomGuns plugin = null;
	private File dataFolder = null;
	private File config = null;
	private YamlConfiguration yConfig = null;
	public CGConfig(CustomGuns ygs) throws IOException {
		plugin = ygs;
		dataFolder = plugin.getDataFolder();
		config = new File(this.dataFolder + File.separator + "config.yml");
		init();
	}
	private void init() throws IOException {
		// A missing file, or a directory at that path, takes the first-run branch that writes the
		// defaults.
		if (!config.exists() || (!config.isFile())) {
			dataFolder.mkdir();
			config.createNewFile();
			yConfig = YamlConfiguration.loadConfiguration(config);
			yConfig.options().header("YouGotSniped Help\nTo add a gun, add an entry like the example under \"guns\".\n- Unlimited: Does the gun have unlimited ammo? (true/false)\n- Recoil: How much recoil? (number)\n- Power: How powerful is the arrow? (number)\n- Item: Item ID of the gun. (number)\n- Zoom: How much does the gun zoom? (number)\n- ZoomDuration: How long can the gun be zoomed for? (number)\n- Reload: The time in seconds that it takes to reload (number).\n- Ammo: Item ID of ammo to be used.");
			yConfig.set("guns.example.unlimited", false);
			yConfig.set("guns.example.recoil", 5);
			yConfig.set("guns.example.power", 3);
			yConfig.set("guns.example.item", 284);
			yConfig.set("guns.example.zoom", 2);
			yConfig.set("guns.example.zoomduration", 3);
			yConfig.set("guns.example.reload", 1);
			yConfig.set("guns.example.ammo", 289);
			yConfig.save(config);
		} else {
			yConfig = YamlConfiguration.loadConfiguration(config);
		}
	}
	/**
	 * Walks every key under "guns" at any depth. For each key it gathers the values whose paths
	 * start with that key and a dot, with the prefix cut off. For example, for key "example" the
	 * path "example.power" becomes "power" with value 3, taken from index 7+1=8. A "guns" section
	 * must exist.
	 */
	public Map<String, Map<String, Object>> getGuns() throws Exception {
		MemorySection section = (MemorySection)yConfig.get("guns");
		HashMap<String, Map<String, Object>> retval = new HashMap<String, Map<String, Object>>();
		for (int i = 0; i < section.getKeys(true).size(); i++) {
			String key = "";
			// The iterator is restarted and advanced i+1 times to reach the i-th key.
			Iterator<String> keys = section.getKeys(true).iterator();
			for (int j = 0; j <= i; j++) {
				key = keys.next();
			}
			// getValues is fetched fresh on each pass, so each key is matched against the whole
			// section.
			Map<String, Object> val = section.getValues(true);
			Map<String, Object> newValues = new HashMap<String, Object>();
			ArrayList<String> keysToRemove = new ArrayList<String>();
			for (Map.Entry<String, Object> entry : val.entrySet()) {
				if (entry.getKey().startsWith(key + ".")) {
					newValues.put((entry.getKey().substring((key.length() + 1))), entry.getValue());
					keysToRemove.add(entry.getKey());
				}
			}
			for (String keyToRemove : keysToRemove) {
				val.remove(keyToRemove);
			}
			retval.put(key, newValues);
		}
		return retval;
	}
	/**
	 * Returns the first gun whose "item" is an Integer equal to id, or null if none matches. The
	 * map comes new from getGuns, so adding "__name" (the gun's key) leaves the loaded config
	 * untouched.
	 */
	public Map<String, Object> getGunFromItem(int id) throws Exception {
		for (Map.Entry<String, Map<String, Object>> entry : getGuns().entrySet()) {
			if (entry.getValue().containsKey("item")) {
				if (entry.getValue().get("item") instanceof Integer) {
					int item = (Integer)entry.getValue().get("item");
					if (item == id) {
						Map<String, Object> gun = entry.getValue();
						gun.put("__name", entry.getKey());
						return gun;
					}
				}
			}
		}
		return null;
	}
}
