/*
 * Runs the data generator twice into one temporary folder and checks the two block tag files it
 * writes for the rune readers. The first run's files are parsed and re-serialized with Gson before
 * comparison, so only their JSON content counts. The second run must leave both files byte for
 * byte as they were.
 */
package com.zenrobex.forgottenitems.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.zenrobex.forgottenitems.TestHost;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.DataRun;

class DataRunTest {
    @Test
    void dataRunWritesBothReadersIntoBothBlockTagsTheSameEachTime(@TempDir Path out) throws Exception {
        TestHost.boot();
        Path tags = out.resolve("data/minecraft/tags/blocks");
        // Both tags must list the plain reader first, then the advanced one, with nothing else.
        String expected = "{\"values\":[\"forgottenitems:rune_reader\",\"forgottenitems:advanced_rune_reader\"]}";
        DataRun.run(TestHost.configDir().getParent(), out);
        String pickaxe = Files.readString(tags.resolve("mineable/pickaxe.json"));
        String ironTool = Files.readString(tags.resolve("needs_iron_tool.json"));
        assertEquals(expected, JsonParser.parseString(pickaxe).toString());
        assertEquals(expected, JsonParser.parseString(ironTool).toString());

        // This run uses the same arguments and output folder as the first, so it writes over the
        // existing files.
        DataRun.run(TestHost.configDir().getParent(), out);
        assertEquals(pickaxe, Files.readString(tags.resolve("mineable/pickaxe.json")));
        assertEquals(ironTool, Files.readString(tags.resolve("needs_iron_tool.json")));
    }
}
