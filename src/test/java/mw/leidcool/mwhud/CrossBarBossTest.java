/*
 * Renders CrossBarBoss into the draw log and checks which entities get bars, in what order, where,
 * and how a bar moves after damage. Each test starts with no loaded mods and a player from
 * newPlayer, and spawn adds entities to the client world list. The blacklist test fills
 * MWHudConfig's static sets and empties them in finally, so later tests see no blacklist.
 */
package mw.leidcool.mwhud;

import static mw.leidcool.mwhud.Screen.*;
import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mw.leidcool.mwhud.client.gui.CrossBarBoss;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrossBarBossTest {
    /** A boss by its health alone. */
    static class Hydra extends EntityLiving {
        Hydra() {
            maxHealth = health = 250.0F;
        }
    }

    /**
     * Lich extends Hydra, yet only Lich is named in the class blacklist, so the test shows that
     * the exact-name list does not catch Hydra.
     */
    static class Lich extends Hydra {
    }

    @BeforeEach
    void setUp() {
        Loader.LOADED_MODS.clear();
        newPlayer();
    }

    private static <T extends EntityLivingBase> T spawn(T entity) {
        MC.field_71441_e.field_72996_f.add(entity);
        return entity;
    }

    private static List<String> names(List<String> log) {
        final List<String> names = new ArrayList<String>();
        for (String text : lines(log, "text")) {
            // Keeps the word after the last space of each text line: "text 177 14 ffffff
            // EntityDragon" gives EntityDragon.
            names.add(text.substring(text.lastIndexOf(' ') + 1));
        }
        return names;
    }

    @Test
    void highestPriorityFirstAtMostFourWithCentredNames() {
        spawn(new Hydra());
        spawn(new EntityWither());
        spawn(new Hydra());
        spawn(new EntityDragon());
        spawn(new Hydra());
        final List<String> log = render(new CrossBarBoss());
        assertFalse(anyMissing(log));
        // Five bosses are spawned but only four names appear, with the dragon and the wither ahead
        // of both Hydras.
        assertEquals(Arrays.asList("EntityDragon", "EntityWither", "Hydra", "Hydra"), names(log));
        // Background and full bar, 140 wide and centred, stacked 24 apart; each name centred 10 above.
        assertEquals(Arrays.asList("143 24 140 8", "143 24 140 8", "143 48 140 8"), quads(log).subList(0, 3));
        assertEquals("text 177 14 ffffff EntityDragon", lines(log, "text").get(0));
    }

    @Test
    void deadPlayersAndWeakMobsGetNoBar() {
        // A dead boss, a player with 400 max health and a plain mob all draw nothing.
        spawn(new Hydra()).dead = true;
        spawn(new EntityClientPlayerMP()).maxHealth = 400.0F;
        spawn(new EntityLiving() {
        });
        assertEquals(Collections.emptyList(), render(new CrossBarBoss()));
    }

    @Test
    void barEasesDownTowardsLostHealth() {
        final Hydra hydra = spawn(new Hydra());
        final CrossBarBoss bars = new CrossBarBoss();
        final long start = System.currentTimeMillis();
        render(bars, RES, start);
        hydra.health = 125.0F;
        // 50 ms at damage speed 8 closes 1 - e^-0.4 of the gap: from 1 towards 0.5 to 0.835. The
        // tinted strip shows the target.
        final List<String> log = render(bars, RES, start + 50);
        // 1 - e^-0.4 is about 0.33, so the bar goes to 1 - 0.5 × 0.33 = 0.835 of 140, drawn as
        // 117, while the target 0.5 gives 70.
        assertEquals(Arrays.asList("143 24 140 8", "143 24 117 8", "143 24 70 8"), quads(log));
    }

    @Test
    void configBlacklistsKeepBossesOffTheScreen(@TempDir File config) throws Exception {
        Files.write(new File(config, "hud.cfg").toPath(), ("bosses {\n"
                + "    S:bossClassBlacklist <\n        " + Lich.class.getName() + "\n     >\n"
                + "    S:bossNamespaceBlacklist <\n\n        net.minecraft.entity.boss.\n     >\n}\n").getBytes(StandardCharsets.UTF_8));
        MWHudConfig.init(new FMLPreInitializationEvent(config, "hud"));
        try {
            spawn(new Lich());
            spawn(new EntityWither());
            spawn(new EntityDragon());
            spawn(new Hydra());
            // Lich is dropped by exact name and the wither and dragon by the
            // net.minecraft.entity.boss. prefix, so only Hydra remains.
            assertEquals(Arrays.asList("Hydra"), names(render(new CrossBarBoss())));
        } finally {
            // init replaced the static sets' contents, so they are emptied for the tests that
            // follow.
            MWHudConfig.BOSS_CLASS_BLACKLIST.clear();
            MWHudConfig.BOSS_NAMESPACE_BLACKLIST.clear();
        }
    }
}
