/*
 * Checks that loading the properties file clamps out-of-range numbers, cleans the whitelist and
 * rewrites the file with every key.
 */
package net.fenvavia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void loadReadsTheFileClampsAndWritesEveryKeyBack() throws IOException {
        TestHost.start();
        Path file = TestHost.CONFIG_DIR.resolve("waxwood.properties");
        // Only five keys are given, and each value hits a rule: zero and 50 lie out of range, and
        // the whitelist has spaces, a blank entry and a repeat.
        Files.writeString(file, "maxAreaBlocks=0\noutlineLayers=50\nhoneycombCostPerBlock=3\nwhitelistBlocks= minecraft:oak_log, ,minecraft:oak_log\nplayBatchSound=false\n");

        WaxCanWaxWoodConfig.load(TestHost.CONFIG_DIR);

        // Zero is raised to 1 and 50 is cut to 12.
        assertEquals(1, WaxCanWaxWoodConfig.maxAreaBlocks);
        assertEquals(12, WaxCanWaxWoodConfig.outlineLayers);
        assertEquals(3, WaxCanWaxWoodConfig.honeycombCostPerBlock);
        assertEquals(List.of("minecraft:oak_log"), List.copyOf(WaxCanWaxWoodConfig.whitelistBlocks));
        assertEquals(false, WaxCanWaxWoodConfig.playBatchSound);
        Properties written = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            written.load(reader);
        }
        // 22 keys shows that keys missing from the input, such as waxOutlineRed, were written with
        // defaults and the clamped values replaced the raw ones.
        assertEquals(22, written.size());
        assertEquals("1", written.getProperty("maxAreaBlocks"));
        assertEquals("12", written.getProperty("outlineLayers"));
        assertEquals("255", written.getProperty("waxOutlineRed"));
    }
}
