/*
 * Lifecycle hooks for the FML pre-initialization, initialization and post-initialization events;
 * each method takes its event and does nothing.
 */
package mw.leidcool.mwhud.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {

    public void init(FMLInitializationEvent event) {}

    public void postInit(FMLPostInitializationEvent event) {}

    public void preInit(FMLPreInitializationEvent event) {}
}
