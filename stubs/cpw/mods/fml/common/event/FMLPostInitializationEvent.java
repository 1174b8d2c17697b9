// Stand-in for FML's post-initialization event (not packed into the jar).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
