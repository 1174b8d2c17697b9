/*
 * Calls CustomHUD's overlay handlers directly and reads GL11.DRAW_LOG. hotbarPre checks the
 * vampire power row drawn on the HOTBAR Pre event, and post checks which renderers the ALL Post
 * event runs. Witchery counts as loaded in every test, and each test keeps the player's
 * ExtendedPlayer in vampire to set levels, powers and ultimates.
 */
package mw.leidcool.mwhud;

import static mw.leidcool.mwhud.Screen.*;
import static org.junit.jupiter.api.Assertions.*;

import baubles.api.BaublesApi;

import com.emoniph.witchery.common.ExtendedPlayer;
import com.emoniph.witchery.common.ExtendedPlayer.VampirePower;
import com.emoniph.witchery.common.ExtendedPlayer.VampireUltimate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import mw.leidcool.mwhud.client.gui.CrossBarBoss;
import mw.leidcool.mwhud.client.gui.Crosshair;
import mw.leidcool.mwhud.client.gui.CustomHUD;
import mw.leidcool.mwhud.client.gui.Hotbar;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import vazkii.botania.common.item.equipment.bauble.ItemFlightTiara;

class CustomHUDTest {
    /**
     * The colour call the log shows when an icon is drawn at 0.2 alpha.
     */
    private static final String DIMMED = "color 1.0 1.0 1.0 0.2";

    private final CustomHUD hud = new CustomHUD();
    private EntityClientPlayerMP player;
    private ExtendedPlayer vampire;

    @BeforeEach
    void setUp() {
        MWHud.isWitcheryLoaded = true;
        player = newPlayer();
        vampire = ExtendedPlayer.get(player);
    }

    private List<String> hotbarPre() {
        GL11.DRAW_LOG.clear();
        final RenderGameOverlayEvent.Pre pre = new RenderGameOverlayEvent.Pre(new RenderGameOverlayEvent(0.0F, RES, 0, 0), ElementType.HOTBAR);
        hud.onRenderGameOverlayPre(pre);
        // The HOTBAR Pre is cancelled in every case, even when no power row is drawn.
        assertTrue(pre.isCanceled());
        // Copied because the next call clears the shared log.
        return new ArrayList<String>(GL11.DRAW_LOG);
    }

    @Test
    void noVampireGetsNoPowerRow() {
        // Without a vampire level nothing is drawn, though the event is still cancelled.
        assertEquals(new ArrayList<String>(), hotbarPre());
    }

    @Test
    void levelFiveDrawsTheSelectedFrameAndThreePowers() {
        vampire.vampireLevel = 5;
        vampire.selectedPower = VampirePower.SPEED;
        final List<String> log = hotbarPre();
        // The frame of power 3 sits 3 slots left of the hotbar; the icons are 2 pixels inside their slots.
        assertEquals(Arrays.asList("63 219 20 20", "105 221 16 16", "85 221 16 16", "65 221 16 16"), quads(log));
        assertFalse(anyMissing(log));
    }

    @Test
    void ultimateIconFollowsTheUltimateAndDimsWithoutCharges() {
        vampire.vampireLevel = 10;
        vampire.ultimateCharges = 2;
        final Map<VampireUltimate, String> textures = new EnumMap<VampireUltimate, String>(VampireUltimate.class);
        for (VampireUltimate ultimate : VampireUltimate.values()) {
            vampire.ultimate = ultimate;
            final List<String> log = hotbarPre();
            final List<String> boxes = quads(log);
            // No power selected: no frame, five icons, the ultimate last.
            assertEquals(5, boxes.size());
            // The fifth slot left of the hotbar starts at 123 - 100 = 23, so its icon is at 25.
            assertEquals("25 221 16 16", boxes.get(4));
            assertFalse(anyMissing(log));
            // With two charges the icon stays bright for every ultimate but NONE, which is dimmed.
            assertEquals(ultimate == VampireUltimate.NONE, log.contains(DIMMED));
            final List<String> binds = lines(log, "bind");
            // The ultimate's texture is the last one bound in the frame.
            textures.put(ultimate, binds.get(binds.size() - 1));
        }
        assertEquals(textures.get(VampireUltimate.NONE), textures.get(VampireUltimate.SWARM));
        // NONE and SWARM share one texture, and all the ultimates together use three.
        assertEquals(3, new HashSet<String>(textures.values()).size());

        vampire.ultimate = VampireUltimate.STORM;
        vampire.ultimateCharges = 0;
        // With no charges left even a set ultimate is dimmed.
        assertTrue(hotbarPre().contains(DIMMED));
    }

    @Test
    void creativeDrawsOnlyCrosshairHotbarAndBossBars() {
        MWHud.isBotaniaLoaded = true;
        MWHud.isBaublesLoaded = true;
        BaublesApi.getBaubles(player).func_70299_a(0, new ItemStack(new ItemFlightTiara(), 1));
        BaublesApi.getBaubles(player).func_70299_a(1, new ItemStack(new CrossBarManaTest.Tablet(10, 20, false), 1));
        MC.field_71441_e.field_72996_f.add(new EntityWither());
        final List<String> expected = new ArrayList<String>();
        expected.addAll(lines(render(new Crosshair()), "bind"));
        expected.addAll(lines(render(new Hotbar()), "bind"));
        // Each renderer's binds are collected on their own, in the order the Post draw is expected
        // to use them.
        expected.addAll(lines(render(new CrossBarBoss()), "bind"));

        player.field_71075_bZ.field_75098_d = true;
        // With field_75098_d set, the Post draw binds only those three renderers' textures, in
        // that order; the tiara, the mana item and the player bars are left out.
        assertEquals(expected, lines(post(), "bind"));
        player.field_71075_bZ.field_75098_d = false;
        // Health, food, experience, the two wings and mana; no air out of water.
        assertEquals(expected.size() + 6, lines(post(), "bind").size());
    }

    private List<String> post() {
        GL11.DRAW_LOG.clear();
        hud.onRenderGameOverlayPost(new RenderGameOverlayEvent.Post(new RenderGameOverlayEvent(0.0F, RES, 0, 0), ElementType.ALL));
        return new ArrayList<String>(GL11.DRAW_LOG);
    }
}
