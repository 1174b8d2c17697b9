// Stand-in for Forge's Configuration (not packed into the jar): reads and writes the string lists
// of a Forge .cfg file.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<String, Map<String, String[]>>();
    private final Map<String, String> comments = new HashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    public void load() {
        categories.clear();
        changed = false;
        // Forge creates a missing file and its folders when loading; this stub leaves the disk
        // untouched until save.
        if (!file.exists()) {
            return;
        }
        String category = null;
        String key = null;
        List<String> values = null;
        // Only category openings and S: string lists are read here. Forge also reads other
        // property kinds, which this stub skips, so they are left out of the next save.
        for (String line : readLines()) {
            final String text = line.trim();
            if (values != null) {
                if (text.equals(">")) {
                    category(category).put(key, values.toArray(new String[0]));
                    values = null;
                } else {
                    values.add(text);
                }
            } else if (text.startsWith("S:") && text.endsWith("<")) {
                key = text.substring(2, text.length() - 1).trim();
                values = new ArrayList<String>();
            } else if (text.endsWith("{")) {
                category = text.substring(0, text.length() - 1).trim();
            }
        }
    }

    public void save() {
        final StringBuilder out = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, String[]>> category : categories.entrySet()) {
            out.append(category.getKey()).append(" {\n");
            for (Map.Entry<String, String[]> property : category.getValue().entrySet()) {
                final String comment = comments.get(category.getKey() + '.' + property.getKey());
                if (comment != null) {
                    out.append("    # ").append(comment).append('\n');
                }
                out.append("    S:").append(property.getKey()).append(" <\n");
                for (String value : property.getValue()) {
                    out.append("        ").append(value).append('\n');
                }
                out.append("     >\n");
            }
            out.append("}\n\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Forge logs a failed write rather than throwing; this stub throws.
            throw new RuntimeException(e);
        }
        changed = false;
    }

    public boolean hasChanged() {
        return changed;
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        final Map<String, String[]> properties = category(category);
        comments.put(category + '.' + name, comment);
        if (!properties.containsKey(name)) {
            properties.put(name, defaultValues);
            changed = true;
        }
        return properties.get(name);
    }

    private Map<String, String[]> category(String name) {
        Map<String, String[]> properties = categories.get(name);
        if (properties == null) {
            properties = new LinkedHashMap<String, String[]>();
            categories.put(name, properties);
        }
        return properties;
    }

    private List<String> readLines() {
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
