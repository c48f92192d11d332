// Stand-in for Bukkit (see README).
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A view over a map; the sections inside it are maps too. */
@SuppressWarnings("unchecked")
public class MemorySection {
	protected Map<String, Object> map;
	protected MemorySection(Map<String, Object> map) {
		this.map = map;
	}
	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>)value).get(key) : null;
		}
		return value instanceof Map ? new MemorySection((Map<String, Object>)value) : value;
	}
	/** Makes the sections on the way. */
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>)section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}
	public boolean contains(String path) {
		return get(path) != null;
	}
	public List<?> getList(String path) {
		return (List<?>)get(path);
	}
	public Set<String> getKeys(boolean deep) {
		return getValues(deep).keySet();
	}
	/** Every value by its path, in file order; with deep, the values inside a section follow it. */
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<>();
		for (String key : map.keySet()) {
			Object value = get(key);
			values.put(key, value);
			if (deep && value instanceof MemorySection) {
				for (Map.Entry<String, Object> inner : ((MemorySection)value).getValues(true).entrySet()) {
					values.put(key + "." + inner.getKey(), inner.getValue());
				}
			}
		}
		return values;
	}
}
