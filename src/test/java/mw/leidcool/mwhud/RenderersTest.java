/*
 * Renders each HUD piece once through Screen and checks the logged quads, item draws and text
 * against hand-worked positions; each test starts from a new player with default fields and sets
 * only the fields whose effect it checks.
 */
package mw.leidcool.mwhud;

import static mw.leidcool.mwhud.Screen.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mw.leidcool.mwhud.client.gui.CrossBarExp;
import mw.leidcool.mwhud.client.gui.CrossBarFood;
import mw.leidcool.mwhud.client.gui.CrossBarHealth;
import mw.leidcool.mwhud.client.gui.Crosshair;
import mw.leidcool.mwhud.client.gui.Hotbar;
import mw.leidcool.mwhud.client.gui.WatterAir;

import net.minecraft.block.material.Material;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Crosshair, hotbar, health, food, air and experience on a 427 x 240 screen. */
class RenderersTest {
    private EntityClientPlayerMP player;

    @BeforeEach
    void setUp() {
        player = newPlayer();
    }

    /**
     * Fails on a texture missing from the class path or on anything but exactly one quad, then
     * returns that quad as x y width height.
     */
    private static String drawn(List<String> log) {
        assertFalse(anyMissing(log));
        assertEquals(1, quads(log).size());
        return quads(log).get(0);
    }

    @Test
    void crosshairSitsAtTheCentre() {
        // (427 - 16) / 2 = 205 with integer halving, and (240 - 16) / 2 = 112.
        assertEquals("205 112 16 16", drawn(render(new Crosshair())));
        // 1920 x 1080 scales by 4 to 480 x 270.
        assertEquals("232 127 16 16", drawn(render(new Crosshair(), new ScaledResolution(MC, 1920, 1080), 0L)));
    }

    @Test
    void hotbarDrawsOccupiedSlotsAndHighlightsTheCurrentOne() {
        player.field_71071_by.field_70462_a[0] = new ItemStack(new Item(), 1);
        player.field_71071_by.field_70462_a[4] = new ItemStack(new Item(), 1);
        // Slot 9 is past the nine hotbar slots, so only slots 0 and 4 draw items.
        player.field_71071_by.field_70462_a[9] = new ItemStack(new Item(), 1);
        player.field_71071_by.field_70461_c = 4;
        final Hotbar hotbar = new Hotbar();
        List<String> log = render(hotbar);
        assertFalse(anyMissing(log));
        // Nine frames from x = 123, then the highlight.
        assertEquals(10, quads(log).size());
        // Nine 20-pixel frames: (427 - 180) / 2 = 123 and y = 240 - 21 = 219; items sit 2 pixels
        // inside their frame.
        assertEquals("123 219 20 20", quads(log).get(0));
        // The highlight follows field_70461_c: 123 + 4 × 20 = 203, and 263 for slot 7 below.
        assertEquals("203 219 20 20", quads(log).get(9));
        assertEquals(Arrays.asList("item Item 125 221", "item Item 205 221"), lines(log, "item"));

        player.field_71071_by.field_70461_c = 7;
        log = render(hotbar);
        assertEquals("263 219 20 20", quads(log).get(9));
    }

    @Test
    void healthAndFoodBarsFollowTheirValues() {
        assertEquals("124 202 88 6", drawn(render(new CrossBarHealth())));
        assertEquals("214 202 88 6", drawn(render(new CrossBarFood())));
        player.health = 5.0F;
        player.func_71024_bL().foodLevel = 10;
        // 5 health fills a quarter of the 88-pixel bar (22), food 10 half of it (44); food starts
        // at 214, 2 pixels past health's end at 212.
        assertEquals("124 202 22 6", drawn(render(new CrossBarHealth())));
        assertEquals("214 202 44 6", drawn(render(new CrossBarFood())));
    }

    @Test
    void airShowsOnlyInWater() {
        assertEquals(Collections.emptyList(), render(new WatterAir()));
        player.insideMaterial = Material.field_151586_h;
        assertEquals("214 194 88 6", drawn(render(new WatterAir())));
        player.air = 150;
        // Air 150 of the default 300 gives 44, drawn 8 pixels above the food bar.
        assertEquals("214 194 44 6", drawn(render(new WatterAir())));
    }

    @Test
    void experienceBarAndLevelNumberAboveZero() {
        player.field_71106_cc = 0.5F;
        List<String> log = render(new CrossBarExp());
        assertEquals("124 217 89 2", drawn(log));
        assertEquals(Collections.emptyList(), lines(log, "text"));

        player.field_71106_cc = 1.0F;
        player.field_71068_ca = 3;
        log = render(new CrossBarExp());
        // field_71106_cc scales the 178-pixel bar: 0.5 gave 89, 1.0 gives the whole width, ending
        // at 302.
        assertEquals("124 217 178 2", drawn(log));
        assertEquals(Arrays.asList("text 305 212 80ff20 3"), lines(log, "text"));
    }
}
