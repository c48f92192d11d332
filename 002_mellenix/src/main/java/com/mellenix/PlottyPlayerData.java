/*
 * Loads or creates a per-player YAML file under the plugin's userdata folder, makes sure the
 * "plots" and "fplots" lists exist, saves the file, and exposes both lists through unchecked
 * casts.
 */
package com.mellenix;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class PlottyPlayerData {

    public File f;

    public YamlConfiguration config;

    public PlottyPlayerData(String name, Plotty plugin) {
        // The name is lowercased, so "Steve" and "steve" map to the same steve.yml.
        f = new File(plugin.getDataFolder() + "/userdata/" + name.toLowerCase() + ".yml");
        if (!f.exists()) {
            (new File(plugin.getDataFolder() + "/userdata/")).mkdirs();
            plugin.getDataFolder().mkdirs();
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        config = new YamlConfiguration();
        try {
            config.load(f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults are added only when a key is absent, so existing lists survive the save below.
        if (!config.contains("plots")) {
            config.set("plots", new ArrayList<>());
        }
        if (!config.contains("fplots")) {
            config.set("fplots", new ArrayList<>());
        }

        try {
            config.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast is unchecked, so the element types are not verified here.
     */
    public ArrayList<ArrayList<Object>> getPlots() {
        return (ArrayList<ArrayList<Object>>) config.getList("plots");
    }

    public ArrayList<String> getFPlots() {
        return (ArrayList<String>) config.get("fplots");
    }

}
