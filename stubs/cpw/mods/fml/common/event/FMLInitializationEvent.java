// Stand-in for FML's initialization event (not packed into the jar).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
