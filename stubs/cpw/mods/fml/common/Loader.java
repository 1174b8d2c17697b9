// Stand-in for FML's Loader (not packed into the jar): answers from the mod ids the host marked loaded.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    /** The mod ids that the host marks loaded. */
    public static final Set<String> LOADED_MODS = new HashSet<String>();

    public static boolean isModLoaded(String modname) {
        return LOADED_MODS.contains(modname);
    }
}
