// Stand-in for Minecraft's NBTTagCompound (not packed into the jar), for int tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Integer> tags = new HashMap<String, Integer>();

    public int func_74762_e(String key) {
        final Integer value = tags.get(key);
        return value == null ? 0 : value;
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }
}
