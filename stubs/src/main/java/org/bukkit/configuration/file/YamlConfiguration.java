// Stand-in for Bukkit (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends MemorySection {
	private String header = null;
	public YamlConfiguration() {
		super(new LinkedHashMap<>());
	}
	/**
	 * Throws on a read error, where Bukkit logs it and returns an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) throws IOException {
		YamlConfiguration config = new YamlConfiguration();
		config.load(file);
		return config;
	}
	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException {
		Object data = new Yaml().load(Files.readString(file.toPath()));
		if (data instanceof Map) {
			map = (Map<String, Object>)data;
		}
	}
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Parent folders are not created first, unlike Bukkit.
		Files.writeString(file.toPath(), (header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n") + new Yaml(options).dump(map));
	}
	public YamlConfiguration options() {
		return this;
	}
	public YamlConfiguration header(String text) {
		header = text;
		return this;
	}
}
