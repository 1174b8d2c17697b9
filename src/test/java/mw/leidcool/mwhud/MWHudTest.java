/*
 * Checks the mod's start-up: MWHud's string constants must equal its own @Mod annotation, and
 * GameHost.startMod, run on a temporary config folder after the annotation's dependencies are
 * marked loaded in Loader, must set the loaded-mod flags, yield the listed overlay element types
 * from one frame, bind the crosshair texture and write both boss blacklists to the config.
 */
package mw.leidcool.mwhud;

import static net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType.*;
import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;

import host.GameHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

class MWHudTest {
    private static final Mod MOD = MWHud.class.getAnnotation(Mod.class);

    @Test
    void stringsMatchTheModAnnotation() {
        assertEquals(MOD.modid(), MWHud.MODID);
        assertEquals(MOD.version(), MWHud.VERSION);
        assertEquals(MOD.dependencies(), MWHud.DEPENDENCIES);
    }

    @Test
    void startSetsModFlagsRegistersTheHudAndWritesTheConfig(@TempDir File config) throws Exception {
        // The mods this one loads after: Botania and Baubles, but not Witchery.
        Loader.LOADED_MODS.clear();
        for (String dependency : MOD.dependencies().split(";")) {
            // Keeps what follows the first colon of each entry, so after:X marks X loaded; an
            // entry with no colon gives indexOf -1 and is kept whole.
            Loader.LOADED_MODS.add(dependency.substring(dependency.indexOf(':') + 1));
        }
        GameHost.startMod(config);
        assertTrue(MWHud.isBotaniaLoaded);
        assertTrue(MWHud.isBaublesLoaded);
        assertFalse(MWHud.isWitcheryLoaded);

        Screen.newPlayer();
        assertEquals(EnumSet.of(CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, HEALTHMOUNT, JUMPBAR),
                EnumSet.copyOf(GameHost.frame(Screen.MC)));
        assertTrue(GL11.DRAW_LOG.contains("bind " + MOD.modid() + ":textures/gui/crosshair.png"));

        final String written = new String(Files.readAllBytes(new File(config, MOD.modid() + ".cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("S:bossClassBlacklist <"));
        assertTrue(written.contains("S:bossNamespaceBlacklist <"));
    }
}
