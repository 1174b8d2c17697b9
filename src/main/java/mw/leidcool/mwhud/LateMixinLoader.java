/*
 * Gives the late mixin loader a config name and a list of mixin names, and adds each mixin only
 * when its matching mod id is in the loaded set. None of these names appear as literals. A static
 * initializer first builds a table of small integers, then reads delimited tokens out of the
 * class's recorded source file name, then turns pairs of tokens into plain strings by XOR,
 * Blowfish or DES. The three steps must run in that order, because each later step indexes through
 * the table built before it.
 */
package mw.leidcool.mwhud;

import com.gtnewhorizon.gtnhmixins.ILateMixinLoader;
import com.gtnewhorizon.gtnhmixins.LateMixin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@LateMixin
public class LateMixinLoader implements ILateMixinLoader {
	/**
	 * Raw tokens split from the file name; set to null once initStrings has used them.
	 */
	private static String[] encodedStrings;
	private static String[] strings;
	/**
	 * Every array position in this class is looked up through this table, so it has to be filled
	 * before any other static step runs.
	 */
	private static int[] indices;
	
	static {
		initIndices();
		initEncodedStrings();
		initStrings();
	}

    @Nonnull
    @Override
    public List<String> getMixins(Set<String> loadedMods) {
        final List<String> mixins = new ArrayList<>();

        // Each check pairs a decoded mod id with the decoded mixin name held in the following
        // slot.
        if (loadedMods.contains(strings[indices[1]])) {
            mixins.add(strings[indices[2]]);
        }

        if (loadedMods.contains(strings[indices[3]])) {
            mixins.add(strings[indices[4]]);
        }

        return mixins;
    }

    @Override
    public String getMixinConfig() {
        return strings[indices[0]];
    }

    
    /**
     * Entries 1 to 3 are the lengths of one, two and three spaces; the others come from constant
     * expressions evaluated at class load.
     */
    private static void initIndices() {
		indices = new int[10];
		indices[0] = (3 + 117 - -7 + 28 ^ 119 + 122 - 199 + 131) & (0x4A ^ 0x6F ^ (0x19 ^ 0xA) ^ -" ".length());
		indices[1] = " ".length();
		indices[2] = "  ".length();
		indices[3] = "   ".length();
		indices[4] = 0x25 ^ 0x21;
		indices[5] = 0xA3 ^ 0xA6;
		indices[6] = 13 + 66 - -43 + 17 ^ 53 + 18 - -58 + 12;
		indices[7] = 0xD ^ 0xA;
		indices[8] = 0x88 ^ 0x80;
		indices[9] = 0x24 ^ 0x2D;
	}
    
    private static String decryptBlowfish(String message, String key) {
    	try {
    		// The key is the MD5 digest of the key token, so a key string of any length yields a
    		// 16-byte Blowfish key.
    		final SecretKeySpec keySpec = new SecretKeySpec((MessageDigest.getInstance("MD5")).digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
    		final Cipher cipher = Cipher.getInstance("Blowfish");
    		// indices[2] is 2, the value of Cipher.DECRYPT_MODE; the message token is Base64 text,
    		// and the decrypted bytes are read as UTF-8.
    		cipher.init(indices[2], keySpec);
    		return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    }
    
    private static String decryptDes(String message, String key) {
    	try {
    		// The 16-byte MD5 digest is cut to indices[8] bytes to form the DES key.
    		final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf((MessageDigest.getInstance("MD5")).digest(key.getBytes(StandardCharsets.UTF_8)), indices[8]), "DES");
    		final Cipher cipher = Cipher.getInstance("DES");
    		cipher.init(indices[2], keySpec);
    		return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    }
    
    private static void initStrings() {
		// Each decoder takes a message token and, from the next table slot, its key token.
		strings = new String[indices[5]];
		strings[indices[0]] = xorDecode(encodedStrings[indices[0]], encodedStrings[indices[1]]);
		strings[indices[1]] = decryptBlowfish(encodedStrings[indices[2]], encodedStrings[indices[3]]);
		strings[indices[2]] = xorDecode(encodedStrings[indices[4]], encodedStrings[indices[5]]);
		strings[indices[3]] = decryptBlowfish(encodedStrings[indices[6]], encodedStrings[indices[7]]);
		strings[indices[4]] = decryptDes(encodedStrings[indices[8]], encodedStrings[indices[9]]);
		encodedStrings = null;
	}
    
    private static String xorDecode(String message, String key) {
		// The message is Base64-decoded into UTF-8 text first, so the XOR runs over chars, not
		// bytes.
		message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keys = key.toCharArray();
		int keyIndex = indices[0];
		for (final char c : message.toCharArray()) {
			// The key repeats by modulo: with a 3-char key, keyIndex values 5, 6, 7, 8 pick key
			// positions 2, 0, 1, 2.
			result.append((char) (c ^ keys[keyIndex % keys.length]));
			++keyIndex;
		}
		return result.toString();

	}
    
    // The encoded strings are stored in the source file name recorded in the class.
    private static void initEncodedStrings() {
		// The name comes from the stack frame at indices[0]; if that frame records no file name,
		// this is null and the next line throws.
		final String fileName = new Exception().getStackTrace()[indices[0]].getFileName();
		// Tokens sit after the one-char "ä" marker and before the last "ü", separated by "ö"; if
		// "ü" is missing, substring throws and class initialization fails.
		encodedStrings = fileName.substring(fileName.indexOf("ä") + indices[1], fileName.lastIndexOf("ü")).split("ö");
	}
}
