/*
 * Renders CrossBarMana for 600 frames so its easing settles, then checks the drawn bar against the
 * player's mana items. Each test turns the Botania and Baubles flags on and gets a player from
 * newPlayer. The first test turns Baubles off partway through to show that bauble slots are then
 * ignored.
 */
package mw.leidcool.mwhud;

import static mw.leidcool.mwhud.Screen.*;
import static org.junit.jupiter.api.Assertions.*;

import baubles.api.BaublesApi;

import java.util.Collections;
import java.util.List;

import mw.leidcool.mwhud.client.gui.CrossBarMana;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import vazkii.botania.api.mana.ICreativeManaProvider;
import vazkii.botania.api.mana.IManaItem;

class CrossBarManaTest {
    /** A Botania mana item with a fixed amount of mana. */
    static class Tablet extends Item implements IManaItem {
        private final int mana;
        private final int maxMana;
        private final boolean noExport;

        Tablet(int mana, int maxMana, boolean noExport) {
            this.mana = mana;
            this.maxMana = maxMana;
            this.noExport = noExport;
        }

        public int getMana(ItemStack stack) {
            return mana;
        }

        public int getMaxMana(ItemStack stack) {
            return maxMana;
        }

        public boolean isNoExport(ItemStack stack) {
            return noExport;
        }
    }

    /**
     * Holds 0 of 0 mana; only isCreative makes it count.
     */
    static class CreativeTablet extends Tablet implements ICreativeManaProvider {
        CreativeTablet() {
            super(0, 0, false);
        }

        public boolean isCreative(ItemStack stack) {
            return true;
        }
    }

    private EntityClientPlayerMP player;

    @BeforeEach
    void setUp() {
        MWHud.isBotaniaLoaded = true;
        MWHud.isBaublesLoaded = true;
        player = newPlayer();
    }

    /** The bar eases towards its value each frame; after 600 frames it has arrived. */
    private static List<String> settled() {
        // A new bar on each call, so no easing state carries over between settled() calls.
        final CrossBarMana bar = new CrossBarMana();
        List<String> log = null;
        for (int frame = 0; frame < 600; frame++) {
            log = render(bar);
        }
        return log;
    }

    @Test
    void sumsInventoryAndBaublesAndLeavesOutNoExportItems() {
        player.field_71071_by.field_70462_a[3] = new ItemStack(new Tablet(100, 500, false), 1);
        player.field_71071_by.field_70462_a[5] = new ItemStack(new Tablet(0, 1000, true), 1);
        BaublesApi.getBaubles(player).func_70299_a(2, new ItemStack(new Tablet(400, 500, false), 1));
        // Counted are 100 of 500 in slot 3 and 400 of 500 in a bauble; the no-export item's 1000
        // is left out, giving 500 of 1000.
        List<String> log = settled();
        assertFalse(anyMissing(log));
        // 500 of 1000 fills half of the 178 pixel bar.
        assertEquals(Collections.singletonList("124 210 89 6"), quads(log));

        MWHud.isBaublesLoaded = false;
        // With Baubles off only 100 of 500 counts: 0.2 of 178 is 35.6, drawn as 36.
        assertEquals(Collections.singletonList("124 210 36 6"), quads(settled()));
    }

    @Test
    void creativeProviderFillsTheBarAndNoManaItemHidesIt() {
        // With no mana item in the inventory or the baubles, no bar is drawn at all.
        assertEquals(Collections.emptyList(), settled());
        player.field_71071_by.field_70462_a[0] = new ItemStack(new Tablet(0, 500, false), 1);
        player.field_71071_by.field_70462_a[1] = new ItemStack(new CreativeTablet(), 1);
        // The creative item fills the bar to 178 even beside an item holding 0 of 500.
        assertEquals(Collections.singletonList("124 210 178 6"), quads(settled()));
    }
}
