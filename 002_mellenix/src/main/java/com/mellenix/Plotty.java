package com.mellenix;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The Plotty plugin; each player's plots are kept in a PlottyPlayerData under its data folder.
 */
public class Plotty extends JavaPlugin {
}
