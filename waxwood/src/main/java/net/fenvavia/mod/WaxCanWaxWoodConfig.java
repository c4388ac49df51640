/*
 * Holds the mod's settings as public static fields with built-in defaults, which other code reads
 * directly. load reads waxwood.properties from the given directory over defaults taken from the
 * current field values. It parses and clamps every key, then calls save, which rewrites the file
 * with every key in normalized form. save does nothing until load has set the file path, and every
 * read or write error is swallowed, so bad or missing input leaves the fallback values in place.
 */
package net.fenvavia.mod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Runtime config loaded from waxwood.properties in the given config directory.
 */
public final class WaxCanWaxWoodConfig {
    /**
     * Clamped by load to 1–200000.
     */
    public static int maxAreaBlocks = 4096;
    public static boolean renderSelectionOutline = true;
    /**
     * Clamped by load to 1.0–20.0. The config screen stores it as a whole number.
     */
    public static float outlineLineWidth = 5.0f;
    /**
     * Clamped by load to 1–12. The client particle step turns it into both the layer count and the
     * grid step.
     */
    public static int outlineLayers = 5;
    public static double outlineBaseExpand = 0.03;
    public static double outlineLayerStep = 0.02;
    public static boolean allowOutlineWhenIrisLoaded = true;
    /**
     * Clamped by load to 0–100.
     */
    public static int selectionHintParticles = 14;
    public static boolean playBatchSound = true;
    /**
     * Clamped by load to 1–64, as is axeDamagePerBlock.
     */
    public static int honeycombCostPerBlock = 1;
    public static int axeDamagePerBlock = 1;
    public static boolean whitelistMode = false;
    public static boolean tagFallbackEnabled = true;
    /**
     * Insertion-ordered sets, so entries are saved in the order they were read.
     */
    public static Set<String> whitelistBlocks = new LinkedHashSet<>();
    public static Set<String> blacklistBlocks = new LinkedHashSet<>();
    public static boolean showSelectionHudText = true;

    // Color customization for outlines
    public static int waxOutlineRed = 255;
    public static int waxOutlineGreen = 255;
    public static int waxOutlineBlue = 255;
    public static int unwaxOutlineRed = 255;
    public static int unwaxOutlineGreen = 50;
    public static int unwaxOutlineBlue = 50;

    /**
     * Stays null until load runs, and save checks that.
     */
    private static Path configFile;

    private WaxCanWaxWoodConfig() {
    }

    public static void load(Path configDir) {
        configFile = configDir.resolve("waxwood.properties");
        // Defaults come from the fields' current values, so a second load falls back to whatever
        // the first one produced for any key the file lacks.
        Properties defaults = new Properties();
        defaults.setProperty("maxAreaBlocks", String.valueOf(maxAreaBlocks));
        defaults.setProperty("renderSelectionOutline", String.valueOf(renderSelectionOutline));
        defaults.setProperty("outlineLineWidth", String.valueOf(outlineLineWidth));
        defaults.setProperty("outlineLayers", String.valueOf(outlineLayers));
        defaults.setProperty("outlineBaseExpand", String.valueOf(outlineBaseExpand));
        defaults.setProperty("outlineLayerStep", String.valueOf(outlineLayerStep));
        defaults.setProperty("allowOutlineWhenIrisLoaded", String.valueOf(allowOutlineWhenIrisLoaded));
        defaults.setProperty("selectionHintParticles", String.valueOf(selectionHintParticles));
        defaults.setProperty("playBatchSound", String.valueOf(playBatchSound));
        defaults.setProperty("honeycombCostPerBlock", String.valueOf(honeycombCostPerBlock));
        defaults.setProperty("axeDamagePerBlock", String.valueOf(axeDamagePerBlock));
        defaults.setProperty("whitelistMode", String.valueOf(whitelistMode));
        defaults.setProperty("tagFallbackEnabled", String.valueOf(tagFallbackEnabled));
        // The block lists have no field-based default. A missing key means an empty list.
        defaults.setProperty("whitelistBlocks", "");
        defaults.setProperty("blacklistBlocks", "");
        defaults.setProperty("showSelectionHudText", String.valueOf(showSelectionHudText));
        defaults.setProperty("waxOutlineRed", String.valueOf(waxOutlineRed));
        defaults.setProperty("waxOutlineGreen", String.valueOf(waxOutlineGreen));
        defaults.setProperty("waxOutlineBlue", String.valueOf(waxOutlineBlue));
        defaults.setProperty("unwaxOutlineRed", String.valueOf(unwaxOutlineRed));
        defaults.setProperty("unwaxOutlineGreen", String.valueOf(unwaxOutlineGreen));
        defaults.setProperty("unwaxOutlineBlue", String.valueOf(unwaxOutlineBlue));

        // getProperty on this object falls back to defaults for missing keys, which is how absent
        // keys keep their old values.
        Properties properties = new Properties(defaults);
        if (Files.exists(configFile)) {
            try (InputStream in = Files.newInputStream(configFile)) {
                properties.load(in);
            } catch (IOException ignored) {
            }
        } else {
            // Creating the directory here lets the save call at the end write a fresh file.
            try {
                Files.createDirectories(configDir);
            } catch (IOException ignored) {
            }
        }

        // Values out of range are clamped and values that don't parse keep the prior value. For
        // example, 500000 becomes 200000 and "abc" stays 4096.
        maxAreaBlocks = clampInt(parseInt(properties, "maxAreaBlocks", maxAreaBlocks), 1, 200000);
        renderSelectionOutline = parseBool(properties, "renderSelectionOutline", renderSelectionOutline);
        outlineLineWidth = (float) clampDouble(parseDouble(properties, "outlineLineWidth", outlineLineWidth), 1.0, 20.0);
        outlineLayers = clampInt(parseInt(properties, "outlineLayers", outlineLayers), 1, 12);
        outlineBaseExpand = clampDouble(parseDouble(properties, "outlineBaseExpand", outlineBaseExpand), 0.0, 0.25);
        outlineLayerStep = clampDouble(parseDouble(properties, "outlineLayerStep", outlineLayerStep), 0.0, 0.1);
        allowOutlineWhenIrisLoaded = parseBool(properties, "allowOutlineWhenIrisLoaded", allowOutlineWhenIrisLoaded);
        selectionHintParticles = clampInt(parseInt(properties, "selectionHintParticles", selectionHintParticles), 0, 100);
        playBatchSound = parseBool(properties, "playBatchSound", playBatchSound);
        honeycombCostPerBlock = clampInt(parseInt(properties, "honeycombCostPerBlock", honeycombCostPerBlock), 1, 64);
        axeDamagePerBlock = clampInt(parseInt(properties, "axeDamagePerBlock", axeDamagePerBlock), 1, 64);
        whitelistMode = parseBool(properties, "whitelistMode", whitelistMode);
        tagFallbackEnabled = parseBool(properties, "tagFallbackEnabled", tagFallbackEnabled);
        // Lists are replaced outright, never merged with the previous sets.
        whitelistBlocks = parseCsvSet(properties, "whitelistBlocks");
        blacklistBlocks = parseCsvSet(properties, "blacklistBlocks");
        showSelectionHudText = parseBool(properties, "showSelectionHudText", showSelectionHudText);
        waxOutlineRed = clampInt(parseInt(properties, "waxOutlineRed", waxOutlineRed), 0, 255);
        waxOutlineGreen = clampInt(parseInt(properties, "waxOutlineGreen", waxOutlineGreen), 0, 255);
        waxOutlineBlue = clampInt(parseInt(properties, "waxOutlineBlue", waxOutlineBlue), 0, 255);
        unwaxOutlineRed = clampInt(parseInt(properties, "unwaxOutlineRed", unwaxOutlineRed), 0, 255);
        unwaxOutlineGreen = clampInt(parseInt(properties, "unwaxOutlineGreen", unwaxOutlineGreen), 0, 255);
        unwaxOutlineBlue = clampInt(parseInt(properties, "unwaxOutlineBlue", unwaxOutlineBlue), 0, 255);

        // The file is rewritten even when it was just read. This adds missing keys and replaces
        // out-of-range or malformed values, and since save builds a new Properties, keys it
        // doesn't know are dropped.
        save();
    }

    /**
     * Writes every field, including values set directly by the config screen, with no clamping at
     * this step.
     */
    public static void save() {
        if (configFile == null) {
            return;
        }

        Properties properties = new Properties();
        properties.setProperty("maxAreaBlocks", String.valueOf(maxAreaBlocks));
        properties.setProperty("renderSelectionOutline", String.valueOf(renderSelectionOutline));
        properties.setProperty("outlineLineWidth", String.valueOf(outlineLineWidth));
        properties.setProperty("outlineLayers", String.valueOf(outlineLayers));
        properties.setProperty("outlineBaseExpand", String.valueOf(outlineBaseExpand));
        properties.setProperty("outlineLayerStep", String.valueOf(outlineLayerStep));
        properties.setProperty("allowOutlineWhenIrisLoaded", String.valueOf(allowOutlineWhenIrisLoaded));
        properties.setProperty("selectionHintParticles", String.valueOf(selectionHintParticles));
        properties.setProperty("playBatchSound", String.valueOf(playBatchSound));
        properties.setProperty("honeycombCostPerBlock", String.valueOf(honeycombCostPerBlock));
        properties.setProperty("axeDamagePerBlock", String.valueOf(axeDamagePerBlock));
        properties.setProperty("whitelistMode", String.valueOf(whitelistMode));
        properties.setProperty("tagFallbackEnabled", String.valueOf(tagFallbackEnabled));
        properties.setProperty("whitelistBlocks", joinCsv(whitelistBlocks));
        properties.setProperty("blacklistBlocks", joinCsv(blacklistBlocks));
        properties.setProperty("showSelectionHudText", String.valueOf(showSelectionHudText));
        properties.setProperty("waxOutlineRed", String.valueOf(waxOutlineRed));
        properties.setProperty("waxOutlineGreen", String.valueOf(waxOutlineGreen));
        properties.setProperty("waxOutlineBlue", String.valueOf(waxOutlineBlue));
        properties.setProperty("unwaxOutlineRed", String.valueOf(unwaxOutlineRed));
        properties.setProperty("unwaxOutlineGreen", String.valueOf(unwaxOutlineGreen));
        properties.setProperty("unwaxOutlineBlue", String.valueOf(unwaxOutlineBlue));

        // newOutputStream with no options creates or truncates the file. A failure leaves the
        // in-memory values unchanged.
        try (OutputStream out = Files.newOutputStream(configFile)) {
            properties.store(out, "WaxCanWaxWood config");
        } catch (IOException ignored) {
        }
    }

    /**
     * props already carries the defaults, so the fallback string is only used when neither holds
     * the key. Any exception gives fallback. For example, " 12 " gives 12, and "1.5" or an empty
     * value gives fallback.
     */
    private static int parseInt(Properties props, String key, int fallback) {
        try {
            return Integer.parseInt(props.getProperty(key, String.valueOf(fallback)).trim());
        } catch (Exception ignored) {
            return fallback;
        }
    }

    private static double parseDouble(Properties props, String key, double fallback) {
        try {
            return Double.parseDouble(props.getProperty(key, String.valueOf(fallback)).trim());
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * A present but unrecognized value does not use fallback: Boolean.parseBoolean treats anything
     * other than "true" (any case) as false, so "yes" gives false.
     */
    private static boolean parseBool(Properties props, String key, boolean fallback) {
        String value = props.getProperty(key);
        return value == null ? fallback : Boolean.parseBoolean(value.trim());
    }

    private static Set<String> parseCsvSet(Properties props, String key) {
        return parseBlockSet(props.getProperty(key, ""));
    }

    /**
     * Splits on commas, trims, drops blanks and collapses duplicates while keeping first
     * positions. For example, " a, ,b,a " gives [a, b], and null or blank input gives an empty
     * set.
     */
    public static Set<String> parseBlockSet(String raw) {
        String value = raw == null ? "" : raw.trim();
        if (value.isEmpty()) {
            return new LinkedHashSet<>();
        }
        return Arrays.stream(value.split(","))
                .map(String::trim)
                .filter(s -> !s.isEmpty())
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * The inverse of parseBlockSet: entries are trimmed, blanks are dropped, and the rest are
     * joined with commas.
     */
    private static String joinCsv(Set<String> values) {
        return values.stream()
                .map(String::trim)
                .filter(s -> !s.isEmpty())
                .collect(Collectors.joining(","));
    }

    /**
     * clampInt(300, 0, 255) gives 255 and clampInt(-5, 0, 255) gives 0. Both helpers expect min ≤
     * max.
     */
    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
