/*
 * Runs the mod outside a running game. It fills Loader.LOADED_MODS, starts MWHud through startMod,
 * puts a survival player and a wither into the Minecraft instance, runs frame three times and
 * prints the cancelled elements and GL11.DRAW_LOG. startMod must come first, because it sets
 * MWHud's static proxy and calls the mod's handlers before any overlay event is posted. The same
 * LOADED_MODS list decides which late mixins getMixins reports at the end.
 */
package host;

import baubles.api.BaublesApi;

import com.emoniph.witchery.common.ExtendedPlayer;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mw.leidcool.mwhud.LateMixinLoader;
import mw.leidcool.mwhud.MWHud;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

import vazkii.botania.api.mana.IManaItem;
import vazkii.botania.common.item.equipment.bauble.ItemFlightTiara;

/**
 * Plays the game's part for the mod: loads it as FML does, puts a player and a boss into the
 * client, posts a few frames of overlay events and prints what the HUD drew.
 * Run: mvn -B -q process-classes exec:java [-Dexec.args=configFolder]
 */
public final class GameHost {
    public static void main(String[] args) throws Exception {
        // Filled before startMod, so the list already holds these names when the mod's handlers
        // run; it is also the set passed to getMixins below.
        Collections.addAll(Loader.LOADED_MODS, "Botania", "Baubles", "witchery", "TConstruct");
        // With no argument the config goes under target/example-config.
        startMod(new File(args.length > 0 ? args[0] : "target/example-config"));

        final Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = survivalPlayer();
        mc.field_71441_e = new WorldClient();
        final EntityWither wither = new EntityWither();
        // The wither is left at 210 of 300 health, a fraction of 0.7.
        wither.maxHealth = 300.0F;
        wither.health = 210.0F;
        mc.field_71441_e.field_72996_f.add(wither);

        List<ElementType> cancelled = null;
        // Each frame clears GL11.DRAW_LOG first, so the printed log and the cancelled list are
        // both the third frame's.
        for (int frame = 0; frame < 3; frame++) {
            cancelled = frame(mc);
        }
        System.out.println("Cancelled vanilla elements: " + cancelled);
        System.out.println("Draw log of the last frame:");
        for (String line : GL11.DRAW_LOG) {
            System.out.println("  " + line);
        }

        final LateMixinLoader loader = new LateMixinLoader();
        System.out.println("Late mixin config: " + loader.getMixinConfig());
        System.out.println("Late mixins: " + loader.getMixins(Loader.LOADED_MODS));
    }

    /** Creates the mod, injects its client proxy and calls its lifecycle handlers, as FML does. */
    public static MWHud startMod(File configFolder) throws Exception {
        final MWHud mod = new MWHud();
        final Field proxy = MWHud.class.getField("proxy");
        // Reads the clientSide class name from the field's @SidedProxy, builds it with its
        // no-argument constructor and stores it; the null target works only because the field is
        // static.
        proxy.set(null, Class.forName(proxy.getAnnotation(SidedProxy.class).clientSide()).newInstance());
        // Sent in FML's order of pre-init, init, then post-init; pre-init carries the config
        // folder and the modid from @Mod.
        final Object[] events = {
                new FMLPreInitializationEvent(configFolder, MWHud.class.getAnnotation(Mod.class).modid()),
                new FMLInitializationEvent(), new FMLPostInitializationEvent()};
        for (Object event : events) {
            for (Method handler : MWHud.class.getMethods()) {
                // A handler matches only when its first parameter type is exactly the event's
                // class, so a handler taking a supertype is not called.
                if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0] == event.getClass()) {
                    handler.invoke(mod, event);
                }
            }
        }
        return mod;
    }

    /** Posts one frame's overlay events and returns the elements whose Pre event was cancelled. */
    public static List<ElementType> frame(Minecraft mc) {
        GL11.DRAW_LOG.clear();
        // Every Pre and Post event of the frame shares this parent, built with partial ticks 0.
        final RenderGameOverlayEvent parent = new RenderGameOverlayEvent(0.0F, new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d), 0, 0);
        final List<ElementType> cancelled = new ArrayList<ElementType>();
        for (ElementType type : ElementType.values()) {
            // EVENT_BUS.post returns true when a listener cancelled the event; those element types
            // are collected.
            if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, type))) {
                cancelled.add(type);
            }
        }
        // One Post for ALL follows every Pre, so anything drawn on Post comes after the vanilla
        // elements are decided.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, ElementType.ALL));
        return cancelled;
    }

    private static EntityClientPlayerMP survivalPlayer() {
        final EntityClientPlayerMP player = new EntityClientPlayerMP();
        player.health = 14.0F;
        player.func_71024_bL().foodLevel = 15;
        // CrossBarExp draws 0.4 as its bar fraction and 7 as the level, and draws the number only
        // because the level is above 0.
        player.field_71106_cc = 0.4F;
        player.field_71068_ca = 7;
        player.insideMaterial = Material.field_151586_h;
        player.air = 180;
        player.field_71071_by.field_70462_a[0] = new ItemStack(new Item(), 1);
        player.field_71071_by.field_70462_a[1] = new ItemStack(new Item(), 32);
        // Index 1 is the slot Hotbar highlights; it holds the 32-item stack.
        player.field_71071_by.field_70461_c = 1;

        final ItemStack tiara = new ItemStack(new ItemFlightTiara(), 1);
        ItemFlightTiara.setTimeLeft(tiara, 300);
        BaublesApi.getBaubles(player).func_70299_a(0, new ItemStack(new ManaTablet(), 1));
        BaublesApi.getBaubles(player).func_70299_a(1, tiara);

        final ExtendedPlayer vampire = ExtendedPlayer.get(player);
        vampire.vampireLevel = 5;
        vampire.selectedPower = ExtendedPlayer.VampirePower.MESMERIZE;
        return player;
    }

    /** A Botania mana item holding half of its mana. */
    public static class ManaTablet extends Item implements IManaItem {
        public int getMana(ItemStack stack) {
            // 250000 of 500000 makes the mana half full.
            return 250000;
        }

        public int getMaxMana(ItemStack stack) {
            return 500000;
        }

        public boolean isNoExport(ItemStack stack) {
            return false;
        }
    }
}
