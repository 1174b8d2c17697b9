/*
 * Puts a flight tiara into a new player's Baubles inventory and checks what TiaraWings draws: two
 * wing icons around the remaining-seconds text, and nothing once no tiara is worn.
 */
package mw.leidcool.mwhud;

import static mw.leidcool.mwhud.Screen.*;
import static org.junit.jupiter.api.Assertions.*;

import baubles.api.BaublesApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mw.leidcool.mwhud.client.gui.TiaraWings;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import vazkii.botania.common.item.equipment.bauble.ItemFlightTiara;

class TiaraWingsTest {
    private IInventory baubles;

    @BeforeEach
    void setUp() {
        // Set by hand because GameHost.startMod is not run in these tests.
        MWHud.isBotaniaLoaded = true;
        baubles = BaublesApi.getBaubles(newPlayer());
    }

    @Test
    void showsSecondsOfFlightLeftBetweenTheWings() {
        final ItemStack tiara = new ItemStack(new ItemFlightTiara(), 1);
        ItemFlightTiara.setTimeLeft(tiara, 300);
        baubles.func_70299_a(3, tiara);
        final List<String> log = render(new TiaraWings());
        assertFalse(anyMissing(log));
        // Icon, gap, "15" (12 pixels), gap, icon: 48 pixels centred, 80 above the bottom.
        assertEquals(Arrays.asList("189 160 16 16", "221 160 16 16"), quads(log));
        assertEquals(Arrays.asList("text 207 165 ffffff 15"), lines(log, "text"));
    }

    @Test
    void tiaraWithoutStoredTimeShowsTheCapAndNoTiaraShowsNothing() {
        final TiaraWings wings = new TiaraWings();
        // Slot 0 is read as well as slot 3.
        baubles.func_70299_a(0, new ItemStack(new ItemFlightTiara(), 1));
        assertEquals(Arrays.asList("text 207 165 ffffff 20"), lines(render(wings), "text"));

        baubles.func_70299_a(0, null);
        assertEquals(Collections.emptyList(), render(wings));
    }
}
