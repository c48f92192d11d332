// Stand-in for Bukkit (see README).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	public final Map<String, Object> data;
	public PluginDescriptionFile(InputStream in) {
		// No field is checked, where Bukkit rejects a file lacking name, main or version.
		data = new Yaml().load(in);
	}
	public String getVersion() {
		return String.valueOf(data.get("version"));
	}
}
