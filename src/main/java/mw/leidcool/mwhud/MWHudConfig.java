package mw.leidcool.mwhud;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;

/**
 * The mod's Forge config file: which bosses never get a boss bar.
 */
public class MWHudConfig {
    private static final String CATEGORY_BOSSES = "bosses";

    /** Exact class names of entities that get no boss bar. */
    public static final Set<String> BOSS_CLASS_BLACKLIST = new HashSet<String>();
    /** Class-name prefixes, such as a mod's package, whose entities get no boss bar. */
    public static final List<String> BOSS_NAMESPACE_BLACKLIST = new ArrayList<String>();

    public static void init(FMLPreInitializationEvent event) {
        final Configuration config = new Configuration(event.getSuggestedConfigurationFile());

        BOSS_CLASS_BLACKLIST.clear();
        BOSS_CLASS_BLACKLIST.addAll(Arrays.asList(config.getStringList("bossClassBlacklist", CATEGORY_BOSSES, new String[0],
                "Exact class names of entities that never get a boss bar")));
        BOSS_NAMESPACE_BLACKLIST.clear();
        BOSS_NAMESPACE_BLACKLIST.addAll(Arrays.asList(config.getStringList("bossNamespaceBlacklist", CATEGORY_BOSSES, new String[0],
                "Class-name prefixes (such as a mod's package) whose entities never get a boss bar")));

        if (config.hasChanged()) {
            config.save();
        }
    }
}
