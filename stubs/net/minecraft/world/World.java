// Stand-in for Minecraft's World (not packed into the jar).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

public abstract class World {
    @SuppressWarnings("rawtypes")
    public List field_72996_f = new ArrayList();
}
