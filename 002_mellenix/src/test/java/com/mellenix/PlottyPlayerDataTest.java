/*
 * Loads Plotty into a Server, then checks that PlottyPlayerData writes empty plots and fplots
 * lists for a new player. It also checks that a later instance reads a written file back without
 * changing it.
 */
package com.mellenix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlottyPlayerDataTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void createsThenReadsPlayerFile() throws Exception {
        Plotty plotty = (Plotty) new Server(folder.getRoot()).load(new File("target/classes"));
        // Both "Steve" and "steve" are expected to use this lowercased file.
        Path file = folder.getRoot().toPath().resolve("Plotty/userdata/steve.yml");
        new PlottyPlayerData("Steve", plotty);
        assertEquals("plots: []\nfplots: []\n", Files.readString(file));
        String text = "plots:\n- - world\n  - 1\nfplots:\n- Alex\n";
        Files.writeString(file, text);
        PlottyPlayerData data = new PlottyPlayerData("steve", plotty);
        assertEquals(List.of(List.of("world", 1)), data.getPlots());
        assertEquals(List.of("Alex"), data.getFPlots());
        assertEquals(text, Files.readString(file));
    }
}
