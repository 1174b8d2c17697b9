// Stand-in for FML's Side (not packed into the jar).
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
