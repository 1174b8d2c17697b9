/*
 * Registers the mod with Forge and hands its three load phases to a side-specific proxy. Its
 * public identifiers and the mod ids it probes are not literals. A static initializer builds an
 * index table, splits tokens out of the recorded source file name, decodes them by XOR, Blowfish
 * or DES into a string array, and then fills the public constants from that array. At pre-init it
 * records whether three mods are present, and it does so before the proxy and the config are
 * initialized.
 */
package mw.leidcool.mwhud;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mw.leidcool.mwhud.common.CommonProxy;

@Mod(modid = "mwhud", name = "MW HUD", version = "1.0.0", dependencies = "after:Botania;after:Baubles")
public class MWHud {
	private static String[] encodedStrings;
	private static int[] indices;
	/**
	 * These are assigned in the static block, not from constant expressions, so other classes read
	 * them at run time instead of inlining them.
	 */
	public static final String MODID;
    public static final String DEPENDENCIES;
    public static final String VERSION;
    private static String[] strings;
	
    /**
     * Forge sets this field to ClientProxy or CommonProxy to match the running side, before any
     * event handler below is called.
     */
    @SidedProxy(clientSide = "mw.leidcool.mwhud.client.ClientProxy", serverSide = "mw.leidcool.mwhud.common.CommonProxy")
    public static CommonProxy proxy;
    
    /**
     * Initial values come from indices[0] at class load; preInit replaces three of them with
     * loader checks.
     */
    public static boolean isBotaniaLoaded;
    public static boolean isBaublesLoaded;
    public static boolean isTConstructLoaded;
	public static boolean isWitcheryLoaded;

    static {
		// The index table feeds every later lookup, the tokens must exist before they are decoded,
		// and the final fields can only be read once strings is filled.
		initIndices();
		initEncodedStrings();
		initStrings();
		MODID = strings[indices[3]];
		DEPENDENCIES = strings[indices[4]];
		VERSION = strings[indices[5]];
		isBotaniaLoaded = indices[0] != 0;
		isBaublesLoaded = indices[0] != 0;
		isTConstructLoaded = indices[0] != 0;
		isWitcheryLoaded = indices[0] != 0;
	}
    
    private static void initIndices() {
		// Entries 1 to 3 are space-string lengths; the rest are constant expressions evaluated at
		// class load.
		indices = new int[12];
		indices[0] = (0x7F ^ 0x24 ^ (0xF3 ^ 0xAC)) & (0x74 ^ 0x3F ^ (0x37 ^ 0x78) ^ -" ".length());
		indices[1] = " ".length();
		indices[2] = "  ".length();
		indices[3] = "   ".length();
		indices[4] = 0x33 ^ 0x9 ^ (0x49 ^ 0x77);
		indices[5] = 0x1A ^ 0x1F;
		indices[6] = 0xF ^ 0x9;
		indices[7] = 0x80 ^ 0x87;
		indices[8] = 9 + 58 - -74 + 11 ^ 11 + 83 - -33 + 17;
		indices[9] = 0x7B ^ 0x72;
		indices[10] = 0x2C ^ 0x69 ^ (0x17 ^ 0x58);
		indices[11] = 85 + 43 - 67 + 122 ^ 167 + 170 - 293 + 144;
	}
    
    private static void initStrings() {
		// Slots indices[0] to indices[2] hold the mod ids checked in preInit, and slots indices[3]
		// to indices[5] feed MODID, DEPENDENCIES and VERSION.
		strings = new String[indices[6]];
		strings[indices[0]] = xorDecode(encodedStrings[indices[0]], encodedStrings[indices[1]]);
		strings[indices[1]] = decryptBlowfish(encodedStrings[indices[2]], encodedStrings[indices[3]]);
		strings[indices[2]] = xorDecode(encodedStrings[indices[4]], encodedStrings[indices[5]]);
		strings[indices[3]] = decryptDes(encodedStrings[indices[6]], encodedStrings[indices[7]]);
		strings[indices[4]] = decryptBlowfish(encodedStrings[indices[8]], encodedStrings[indices[9]]);
		strings[indices[5]] = decryptDes(encodedStrings[indices[10]], encodedStrings[indices[11]]);
		// With the tokens released, initStrings cannot be run a second time.
		encodedStrings = null;
	}
    
    private static String xorDecode(String message, String key) {
		message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keys = key.toCharArray();
		int keyIndex = indices[0];
		for (final char c : message.toCharArray()) {
			// The key cycles by modulo: with a 2-char key, keyIndex values 3, 4, 5 pick key
			// positions 1, 0, 1.
			result.append((char) (c ^ keys[keyIndex % keys.length]));
			++keyIndex;
		}
		return result.toString();

	}
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
    	// If a slot failed to decrypt, the id passed to Loader.isModLoaded here is null.
    	isBotaniaLoaded =  Loader.isModLoaded(strings[indices[0]]);
    	isBaublesLoaded =  Loader.isModLoaded(strings[indices[1]]);
		isWitcheryLoaded = Loader.isModLoaded(strings[indices[2]]);

		// The presence flags are set before this call, so the proxy and MWHudConfig.init both run
		// with them already updated.
		proxy.preInit(event);
		MWHudConfig.init(event);
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    	proxy.init(event);
    }
    
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    	proxy.postInit(event);
    }
    
    // The encoded strings are stored in the source file name recorded in the class.
    private static void initEncodedStrings() {
		// The file name is read from the stack frame at indices[0]; a frame without a recorded
		// name gives null and makes the next line throw.
		final String fileName = new Exception().getStackTrace()[indices[0]].getFileName();
		// The tokens lie between the first "ä" (skipped by one char) and the last "ü", separated
		// by "ö".
		encodedStrings = fileName.substring(fileName.indexOf("ä") + indices[1], fileName.lastIndexOf("ü")).split("ö");
	}
    
    private static String decryptBlowfish(String message, String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec((MessageDigest.getInstance("MD5")).digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			// Mode 2 is Cipher.DECRYPT_MODE; the key is the full 16-byte MD5 digest of the key
			// token.
			cipher.init(indices[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// A failure is printed and null is returned, so the static block still completes with
			// an empty slot.
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String message, String key) {
		try {
			// The MD5 digest is truncated to indices[8] bytes for the DES key; decryption failures
			// are printed and return null, as in decryptBlowfish.
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf((MessageDigest.getInstance("MD5")).digest(key.getBytes(StandardCharsets.UTF_8)), indices[8]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(indices[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
