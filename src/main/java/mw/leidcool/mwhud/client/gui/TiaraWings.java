/*
 * Shows the remaining flight time of a worn Botania flight tiara as whole seconds between two
 * icons, centred near the bottom of the screen. Static setup fills an integer table, splits
 * encoded parts out of a stack frame's file name, and decodes them with DES, XOR and Blowfish into
 * an NBT key and two texture locations. The static final fields depend on that setup running
 * first. Each render call runs update, which searches the baubles inventory, and draws only when a
 * tiara was found.
 */
package mw.leidcool.mwhud.client.gui;

import baubles.api.BaublesApi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import vazkii.botania.common.core.helper.ItemNBTHelper;
import vazkii.botania.common.item.equipment.bauble.ItemFlightTiara;

public class TiaraWings implements HUDRenderer {
    private static int[] constants;
    private static String[] decodedStrings;
    private static String[] resourceParts;

    static {
        initConstants();
        loadResourceParts();
        decodeStrings();
    }

    /**
     * Values are in ticks: the NBT default is 1200 and the shown value is capped at 400, which is
     * at most 20 seconds after dividing by 20.
     */
    private static final int MAX_TIME = constants[12];
    private static final ResourceLocation ICON_LEFT = new ResourceLocation(
            decodedStrings[constants[14]]
    );
    private static final ResourceLocation ICON_RIGHT = new ResourceLocation(
            decodedStrings[constants[4]]
    );
    private static final int ICON_SIZE = constants[9];
    private static final int DISPLAY_MAX = constants[13];

    /**
     * -1 and false mean no tiara was found; update restores both before every search.
     */
    private int timeLeft = constants[0];
    private boolean visible = constants[1] != 0;

    /**
     * Slot 0 is DES of part 0 keyed by part 1, slot 1 is XOR of part 2 keyed by part 3, and slot 2
     * is Blowfish of part 4 keyed by part 5; the parts are then dropped.
     */
    private static void decodeStrings() {
        decodedStrings = new String[constants[15]];
        decodedStrings[constants[1]] = decryptDes(resourceParts[constants[1]], resourceParts[constants[14]]);
        decodedStrings[constants[14]] = decodeXor(resourceParts[constants[4]], resourceParts[constants[15]]);
        decodedStrings[constants[4]] = decryptBlowfish(resourceParts[constants[16]], resourceParts[constants[10]]);
        resourceParts = null;
    }

    // The encoded strings are stored in the source file name between the marker characters
    private static void loadResourceParts() {
        // Frame 0 is this method; its file name is cut after the first ä and before the last ü,
        // then split on ö.
        String fileName = (new Exception()).getStackTrace()[constants[1]].getFileName();
        resourceParts = fileName.substring(fileName.indexOf("ä") + constants[14], fileName.lastIndexOf("ü")).split("ö");
    }

    /**
     * Base64-decodes to UTF-8 text, then XORs each char with the password char at the same
     * position modulo its length; with a 3-char password the fourth char reuses the first key
     * char. An empty password makes the modulo divide by zero.
     */
    private static String decodeXor(String encoded, String password) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = password.toCharArray();
        int k = constants[1];

        for (char c : decoded.toCharArray()) {
            result.append((char) (c ^ keyChars[k % keyChars.length]));
            ++k;
        }
        return result.toString();
    }

    /**
     * Unlike decryptDes, this uses the full 16-byte MD5 digest as the Blowfish key; mode 2 is
     * decrypt, and failures print the trace and return null.
     */
    private static String decryptBlowfish(String encoded, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String password) {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            // DES needs only 8 key bytes, so the MD5 digest is truncated.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digestOfPassword, constants[17]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks) {
        if (!MWHud.isBotaniaLoaded) return;
        
        update(mc);
        if (!visible || timeLeft < 0) return;

        int width = resolution.func_78326_a();
        int height = resolution.func_78328_b();

        // Integer division by 20 turns ticks into whole seconds: 250 ticks shows 12.
        String s = String.valueOf(timeLeft / constants[2]);
        int w = mc.field_71466_p.func_78256_a(s);
        // The layout is 36 pixels wide plus the text. On a 427-wide screen with 12-pixel text,
        // startX = (427 - 48) / 2 = 189, the text begins at 207 and the right icon at 221.
        int totalWidth = constants[3] + w;

        int startX = (width - totalWidth) / constants[4];
        int y = height - constants[5];

        GL11.glEnable(constants[6]);
        GL11.glBlendFunc(constants[7], constants[8]);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // Left wing
        mc.func_110434_K().func_110577_a(ICON_LEFT);
        CustomHUD.drawIcon(startX, y, ICON_SIZE, ICON_SIZE);
        startX += 18;

        // Text
        mc.field_71466_p.func_78261_a(s, startX, y + constants[10], constants[11]);
        startX += w + constants[4];

        // Right wing
        mc.func_110434_K().func_110577_a(ICON_RIGHT);
        CustomHUD.drawIcon(startX, y, ICON_SIZE, ICON_SIZE);

        GL11.glDisable(constants[6]);
    }

    /**
     * Only the first tiara slot counts because of the break. Its NBT value under decodedStrings[0]
     * defaults to 1200 when absent and is capped at 400, so a missing tag shows 20.
     */
    private void update(Minecraft mc) {
        timeLeft = constants[0];
        visible = constants[1] != 0;

        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;
        
        IInventory baubles = BaublesApi.getBaubles(player);
        if (baubles == null) return;

        for (int i = constants[1]; i < baubles.func_70302_i_(); i++) {
            ItemStack stack = baubles.func_70301_a(i);
            if (stack != null && stack.func_77973_b() instanceof ItemFlightTiara) {
                timeLeft = Math.min(ItemNBTHelper.getInt(stack, decodedStrings[constants[1]], MAX_TIME), DISPLAY_MAX);
                visible = constants[14] != 0;
                break;
            }
        }
    }

    /**
     * Index 1 serves as zero and false, index 14 as one and true, and index 0 holds the -1
     * sentinel.
     */
    private static void initConstants() {
        constants = new int[18];
        constants[0] = -1;
        constants[1] = 0;
        constants[2] = 20;
        constants[3] = 36;
        constants[4] = 2;
        constants[5] = 80;
        constants[6] = 3042; // GL_BLEND
        constants[7] = 770; // GL_SRC_ALPHA
        constants[8] = 771; // GL_ONE_MINUS_SRC_ALPHA
        constants[9] = 16;
        constants[10] = 5;
        constants[11] = 0xFFFFFF;
        constants[12] = 1200;
        constants[13] = 400;
        constants[14] = 1;
        constants[15] = 3;
        constants[16] = 4;
        constants[17] = 8;
    }
}
