/*
 * Client-side proxy that runs the shared CommonProxy steps in each lifecycle phase and, during
 * init, also hooks the HUD into Forge events.
 */
package mw.leidcool.mwhud.client;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import mw.leidcool.mwhud.client.gui.CustomHUD;
import mw.leidcool.mwhud.common.CommonProxy;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {
    /**
     * Registers a new CustomHUD on the Forge event bus after the shared init, so its handlers
     * start receiving events; each call adds another instance.
     */
    @Override
    public void init(FMLInitializationEvent event) { super.init(event); MinecraftForge.EVENT_BUS.register(new CustomHUD()); }

    @Override
    public void postInit(FMLPostInitializationEvent event) { super.postInit(event); }

    @Override
    public void preInit(FMLPreInitializationEvent event) { super.preInit(event); }
}
