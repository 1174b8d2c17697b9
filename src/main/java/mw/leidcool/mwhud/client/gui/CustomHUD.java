/*
 * Replaces most of the vanilla in-game HUD with the mod's own renderers. On the pre-render event
 * it cancels ten vanilla overlay elements, and for the hotbar it may also draw a row of Witchery
 * vampire power icons. On the post-render event for the ALL element it draws each of its own
 * renderers, and renderSafe saves and restores GL state around every one. The static block must
 * fill the constants table first, then the file-name pieces, then the strings, because each step
 * indexes what the previous one built; the texture locations are then made from those strings. The
 * static helpers drawScaled, drawIcon and drawBar draw textured quads for the renderers.
 */
package mw.leidcool.mwhud.client.gui;

import com.emoniph.witchery.common.ExtendedPlayer;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class CustomHUD extends Gui
{

    /**
     * Each texture field here is assigned only in the static block, from a pair of decrypted
     * strings used as domain and path.
     */
    private static final ResourceLocation EYE;

    /**
     * Captured once when the instance is built; every render path reads the player and texture
     * manager through it.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Each renderer is run by onRenderGameOverlayPost through renderSafe; the last six listed in
     * that method run only when the player flag checked there is false.
     */
    private final HUDRenderer health = new CrossBarHealth(),
            food = new CrossBarFood(),
            exp = new CrossBarExp(),
            crosshair = new Crosshair(),
            water_air = new WatterAir(),
            hotbar = new Hotbar(),
            tiara = new TiaraWings(),
            mana = new CrossBarMana(),
            boss = new CrossBarBoss();

    /**
     * Holds 17 decrypted values (array[33] is 17), filled at indices 0 to 16 by initStrings; index
     * 0 goes to the call in renderWitcheryHotbar, the rest to the texture fields.
     */
    private static String[] strings;
    private static final ResourceLocation RUN;
    /**
     * Pieces of this class's source file name; initStrings reads indices 0 to 27, so the name must
     * yield at least 28 pieces, and the field is cleared afterwards.
     */
    private static String[] fileNameParts;
    private static final ResourceLocation COFFIN;
    /**
     * Constants table of 43 ints; every other static step and the render code index into it, so
     * initConstants must run before anything else.
     */
    private static int[] array;
    private static final ResourceLocation STORM;
    private static final ResourceLocation TEETH;
    private static final ResourceLocation BAT;
    private static final ResourceLocation WIDGETS;
    private static final ResourceLocation FIST;

    private static void initFileNameParts() {
        // array[1] is 0, so this reads frame 0 of a fresh stack trace, which is this method
        // itself, and takes the source file name recorded for this class.
        final String fileName = new Exception().getStackTrace()[CustomHUD.array[1]].getFileName();
        // Skips past the first "ä" (array[0] is 1), stops before the last "ü", and splits the text
        // between them on "ö"; both markers must be present, otherwise the end index is -1 and
        // substring throws during class initialisation.
        CustomHUD.fileNameParts = fileName.substring(fileName.indexOf("ä") + CustomHUD.array[0], fileName.lastIndexOf("ü")).split("ö");
    }

    /**
     * Wraps one renderer in a push/pop of attributes (mask array[21]) and matrix, so an exception
     * or leftover state in one renderer does not stop or disturb the ones drawn after it.
     */
    private void renderSafe(final HUDRenderer renderer, final ScaledResolution res, final long time, final float partialTicks) {
        GL11.glPushAttrib(CustomHUD.array[21]);
        GL11.glPushMatrix();
        try {
            renderer.render(this.mc, res, time, partialTicks);
        }
        catch (Exception exc) {
            // The exception is only printed; the cleanup below still runs, so the stack depth
            // stays balanced.
            exc.printStackTrace();
        }
        GL11.glDisable(CustomHUD.array[23]);
        GL11.glDisable(CustomHUD.array[2]);
        GL11.glDisable(CustomHUD.array[24]);
        // Resets the colour to opaque white so a tint left by the renderer is not carried into the
        // next one.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }

    private static String decryptDes(final String str, final String password) {
        try {
            // The key is the first 8 bytes (array[27]) of the MD5 of the password, the key size
            // DES takes; the input text is Base64.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), CustomHUD.array[27]), "DES");
            final Cipher c = Cipher.getInstance("DES");
            // array[5] is 2, the Cipher decrypt mode.
            c.init(CustomHUD.array[5], key);
            return new String(c.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null, which is stored into strings and later used to build a
            // texture location.
            return null;
        }
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each char with the key cyclically from key
     * position 0 (array[1]). For example, with a 6-char key the 8th char uses key[1], and 'A'
     * (0x41) XOR 'B' (0x42) gives 0x03. An empty key makes the modulo divide by zero.
     */
    private static String decryptXor(final String input, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int pos = CustomHUD.array[1];
        for (final char currentChr : decoded.toCharArray()) {
            output.append((char) (currentChr ^ keyChars[pos % keyChars.length]));
            ++pos;
        }
        return output.toString();
    }

    /**
     * Values come from small bit expressions. For example, for array[1], 0x58^0x63 and 0x8A^0xB1
     * are both 0x3B, so 0x3B & ~0x3B is 0. array[0] is 1, array[5] is 2, array[7] is 0x14, which
     * is 20.
     */
    private static void initConstants() {
        (CustomHUD.array = new int[43])[0] = " ".length();
        CustomHUD.array[1] = (0x58 ^ 0x63) & ~(0x8A ^ 0xB1);
        CustomHUD.array[2] = -(~0x604 & 0x260E) & (~0x5004 & 0x7BEF);
        CustomHUD.array[3] = ~0x6C79 & 0x6F7B;
        CustomHUD.array[4] = ~0x4028 & 0x432B;
        CustomHUD.array[5] = "  ".length();
        CustomHUD.array[6] = 89;
        CustomHUD.array[7] = 0xAC ^ 0xB8;
        CustomHUD.array[8] = ~0x2DC4 & 0xADFE;
        CustomHUD.array[9] = 90;
        CustomHUD.array[10] = -(0xBA ^ 0xAE);
        CustomHUD.array[11] = 16;
        CustomHUD.array[12] = 3;
        CustomHUD.array[13] = -(0x88 ^ 0xA0);
        CustomHUD.array[14] = 4;
        CustomHUD.array[15] = -60;
        CustomHUD.array[16] = 7;
        CustomHUD.array[17] = -(0xF2 ^ 0xA2);
        CustomHUD.array[18] = 10;
        CustomHUD.array[19] = -(0xE6 ^ 0xAC ^ (0xA ^ 0x24));
        CustomHUD.array[20] = 9;
        // -1 masked to the low 20 bits gives 0xFFFFF, the attribute mask pushed in renderSafe and
        // in the post handler.
        CustomHUD.array[21] = -" ".length() & (~0 & 0xFFFFF);
        CustomHUD.array[22] = -(~0x922 & 0x5DAF) & (~0x2000 & 0x7FFD);
        CustomHUD.array[23] = -(~0x190 & 0x719E) & (~0xA0 & 0x7BFD);
        CustomHUD.array[24] = ~0x1088 & 0x1BDF;
        CustomHUD.array[25] = 5;
        CustomHUD.array[26] = 6;
        CustomHUD.array[27] = 8;
        CustomHUD.array[28] = 11;
        CustomHUD.array[29] = 12;
        CustomHUD.array[30] = 13;
        CustomHUD.array[31] = 14;
        CustomHUD.array[32] = 15;
        CustomHUD.array[33] = 17;
        CustomHUD.array[34] = 18;
        CustomHUD.array[35] = 19;
        CustomHUD.array[36] = 21;
        CustomHUD.array[37] = 22;
        CustomHUD.array[38] = 23;
        CustomHUD.array[39] = 24;
        CustomHUD.array[40] = 25;
        CustomHUD.array[41] = 26;
        CustomHUD.array[42] = 27;
    }

    private static String decryptBlowfish(final String encryptedText, final String key) {
        try {
            // Unlike decryptDes, the whole 16-byte MD5 digest is the key; input is Base64 and any
            // failure returns null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(CustomHUD.array[5], secretKeySpec);
            final byte[] bytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts the resource strings from the pieces of the source file name
    private static void initStrings() {
        (CustomHUD.strings = new String[CustomHUD.array[33]])[CustomHUD.array[1]] = decryptDes(CustomHUD.fileNameParts[CustomHUD.array[1]], CustomHUD.fileNameParts[CustomHUD.array[0]]);
        // Each entry pairs one name piece as ciphertext with another as key. All 17 slots (indices
        // 0 to 16) are filled, and pieces 0 to 27 are each used once.
        CustomHUD.strings[CustomHUD.array[0]] = decryptDes(CustomHUD.fileNameParts[CustomHUD.array[5]], CustomHUD.fileNameParts[CustomHUD.array[12]]);
        CustomHUD.strings[CustomHUD.array[5]] = decryptDes(CustomHUD.fileNameParts[CustomHUD.array[14]], CustomHUD.fileNameParts[CustomHUD.array[25]]);
        CustomHUD.strings[CustomHUD.array[12]] = decryptXor(CustomHUD.fileNameParts[CustomHUD.array[26]], CustomHUD.fileNameParts[CustomHUD.array[16]]);
        CustomHUD.strings[CustomHUD.array[14]] = decryptBlowfish(CustomHUD.fileNameParts[CustomHUD.array[27]], CustomHUD.fileNameParts[CustomHUD.array[20]]);
        CustomHUD.strings[CustomHUD.array[25]] = decryptDes(CustomHUD.fileNameParts[CustomHUD.array[18]], CustomHUD.fileNameParts[CustomHUD.array[28]]);
        CustomHUD.strings[CustomHUD.array[26]] = decryptDes(CustomHUD.fileNameParts[CustomHUD.array[29]], CustomHUD.fileNameParts[CustomHUD.array[30]]);
        CustomHUD.strings[CustomHUD.array[16]] = decryptDes(CustomHUD.fileNameParts[CustomHUD.array[31]], CustomHUD.fileNameParts[CustomHUD.array[32]]);
        CustomHUD.strings[CustomHUD.array[27]] = decryptBlowfish(CustomHUD.fileNameParts[CustomHUD.array[11]], CustomHUD.fileNameParts[CustomHUD.array[33]]);
        CustomHUD.strings[CustomHUD.array[20]] = decryptBlowfish(CustomHUD.fileNameParts[CustomHUD.array[34]], CustomHUD.fileNameParts[CustomHUD.array[35]]);
        CustomHUD.strings[CustomHUD.array[18]] = decryptBlowfish(CustomHUD.fileNameParts[CustomHUD.array[7]], CustomHUD.fileNameParts[CustomHUD.array[36]]);
        CustomHUD.strings[CustomHUD.array[28]] = decryptXor(CustomHUD.fileNameParts[CustomHUD.array[37]], CustomHUD.fileNameParts[CustomHUD.array[38]]);
        CustomHUD.strings[CustomHUD.array[29]] = decryptXor(CustomHUD.fileNameParts[CustomHUD.array[39]], CustomHUD.fileNameParts[CustomHUD.array[40]]);
        CustomHUD.strings[CustomHUD.array[30]] = decryptDes(CustomHUD.fileNameParts[CustomHUD.array[41]], CustomHUD.fileNameParts[CustomHUD.array[42]]);
        // The last three entries use literal ciphertexts and keys instead of name pieces.
        CustomHUD.strings[CustomHUD.array[31]] = decryptBlowfish("2lzTqtwUrbN/ryWnIKpRRYFiahnLDEUNZOMUHq+LtN8=", "Xe7kRb");
        CustomHUD.strings[CustomHUD.array[32]] = decryptXor("PBZbHzM=", "Qa3jWf");
        CustomHUD.strings[CustomHUD.array[11]] = decryptBlowfish("54XRDLCLZ1EZHwpHl6ORuMPsgL7ZQ+fBt1AhlJibNvU=", "SRbok");

        // Cleared once all entries are decoded; initStrings runs only from the static block, so
        // nothing reads the pieces again.
        CustomHUD.fileNameParts = null;
    }

    /**
     * Draws only when Witchery reports the player as a vampire. Otherwise nothing is drawn, and
     * the vanilla hotbar stays cancelled by the caller.
     */
    public void renderWitcheryHotbar(final RenderGameOverlayEvent.Pre event) {
        final ExtendedPlayer playerInfo = ExtendedPlayer.get(mc.field_71439_g);
        if (playerInfo.isVampire()) {
            final int scaledWidth = event.resolution.func_78326_a();
            final int scaledHeight = event.resolution.func_78328_b();
            mc.field_71424_I.func_76320_a(CustomHUD.strings[CustomHUD.array[1]]);
            GL11.glEnable(CustomHUD.array[2]);
            GL11.glBlendFunc(CustomHUD.array[3], CustomHUD.array[4]);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            mc.field_71446_o.func_110577_a(CustomHUD.WIDGETS);

            final InventoryPlayer inventoryplayer = mc.field_71439_g.field_71071_by;

            // Highlights the selected power with a 20 by 20 frame at x = W/2 - 90 - 20·power, y =
            // H - 21. For example, with W = 400 and power 1 the frame is at x = 90; ordinal 0
            // draws no frame.
            final int power = playerInfo.getSelectedVampirePower().ordinal();
            if (power > 0) {
                this.func_73729_b(scaledWidth / CustomHUD.array[5] - CustomHUD.array[6] - CustomHUD.array[0] - power * CustomHUD.array[7], scaledHeight - CustomHUD.array[7] - CustomHUD.array[0], CustomHUD.array[1], CustomHUD.array[1], CustomHUD.array[7], CustomHUD.array[7]);
            }

            GL11.glDisable(CustomHUD.array[2]);

            GL11.glEnable(CustomHUD.array[8]);
            RenderHelper.func_74520_c();


            // Raised by 50 while the icons are drawn and lowered by the same amount at the end of
            // the block, so later draws see the inherited value.
            super.field_73735_i += 50;
            // Icons are 16 by 16 at y = H - 19 and step 20 px left per slot (offsets -20, -40,
            // -60, -80, -100), each sitting 2 px inside its frame. With W = 400 the first icon is
            // at x = 92 and the fifth at x = 12.
            int x = scaledWidth / CustomHUD.array[5] - CustomHUD.array[9] + CustomHUD.array[10] + CustomHUD.array[5];
            int y = scaledHeight - CustomHUD.array[11] - CustomHUD.array[12];

            // Icons unlock by vampire level: the first at 1 or more, then 2, 4, 7 and 10
            // (array[0], [5], [14], [16], [18]). Each check is nested, so a slot appears only when
            // all lower ones do.
            if (playerInfo.getVampireLevel() >= CustomHUD.array[0]) {
                GL11.glEnable(CustomHUD.array[2]);
                GL11.glBlendFunc(CustomHUD.array[3], CustomHUD.array[4]);
                mc.field_71446_o.func_110577_a(CustomHUD.TEETH);
                this.func_146110_a(x, y, 0.0f, 0.0f, CustomHUD.array[11], CustomHUD.array[11], 16.0f, 16.0f);

                if (playerInfo.getVampireLevel() >= CustomHUD.array[5]) {
                    x = scaledWidth / CustomHUD.array[5] - CustomHUD.array[9] + CustomHUD.array[13] + CustomHUD.array[5];

                    mc.field_71446_o.func_110577_a(CustomHUD.EYE);
                    this.func_146110_a(x, y, 0.0f, 0.0f, CustomHUD.array[11], CustomHUD.array[11], 16.0f, 16.0f);

                    if (playerInfo.getVampireLevel() >= CustomHUD.array[14]) {
                        x = scaledWidth / CustomHUD.array[5] - CustomHUD.array[9] + CustomHUD.array[15] + CustomHUD.array[5];

                        mc.field_71446_o.func_110577_a(CustomHUD.RUN);
                        this.func_146110_a(x, y, 0.0f, 0.0f, CustomHUD.array[11], CustomHUD.array[11], 16.0f, 16.0f);

                        if (playerInfo.getVampireLevel() >= CustomHUD.array[16]) {
                            x = scaledWidth / CustomHUD.array[5] - CustomHUD.array[9] + CustomHUD.array[17] + CustomHUD.array[5];

                            mc.field_71446_o.func_110577_a(CustomHUD.BAT);
                            this.func_146110_a(x, y, 0.0f, 0.0f, CustomHUD.array[11], CustomHUD.array[11], 16.0f, 16.0f);

                            if (playerInfo.getVampireLevel() >= CustomHUD.array[18]) {
                                x = scaledWidth / CustomHUD.array[5] - CustomHUD.array[9] + CustomHUD.array[19] + CustomHUD.array[5];

                                // The fifth slot's texture depends on the chosen ultimate: FARM,
                                // STORM, or any other value including NONE.
                                switch (playerInfo.getVampireUltimate()) {
                                    case FARM:
                                        mc.field_71446_o.func_110577_a(CustomHUD.COFFIN);
                                        break;
                                    case STORM:
                                        mc.field_71446_o.func_110577_a(CustomHUD.STORM);
                                        break;
                                    default:
                                        mc.field_71446_o.func_110577_a(CustomHUD.FIST);
                                        break;
                                }

                                // The ultimate icon is drawn at 0.2 alpha when it has no charges
                                // or none is chosen.
                                if (playerInfo.getVampireUltimateCharges() == 0 || playerInfo.getVampireUltimate() == ExtendedPlayer.VampireUltimate.NONE) {
                                    GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.2f);
                                }
                                this.func_146110_a(x, y, 0.0f, 0.0f, CustomHUD.array[11], CustomHUD.array[11], 16.0f, 16.0f);
                            }
                        }
                    }
                }

                GL11.glDisable(CustomHUD.array[2]);
            }
            super.field_73735_i -= 50;
            for (int j = CustomHUD.array[1]; j < CustomHUD.array[20]; ++j) {
                x = scaledWidth / CustomHUD.array[5] - CustomHUD.array[9] + j * CustomHUD.array[7] + CustomHUD.array[5];
                y = scaledHeight - CustomHUD.array[11] - CustomHUD.array[12];
            }
            RenderHelper.func_74518_a();
            GL11.glDisable(CustomHUD.array[8]);

            mc.field_71424_I.func_76319_b();

            // array[0] is 1, so this cancels the hotbar event.
            event.setCanceled(CustomHUD.array[0] != 0);
        }
    }

    public static void drawScaled(final int x, final int y, final float u, final float v, final int uWidth, final int vHeight, final int width, final int height, final float tileWidth, final float tileHeight) {
        // Pixel texture coordinates are divided by the texture size to get the 0 to 1 range. The
        // quad is width by height on screen and samples u to u+uWidth, v to v+vHeight.
        final float f = 1.0f / tileWidth;
        final float f2 = 1.0f / tileHeight;
        final Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Vertices go bottom-left, bottom-right, top-right, top-left, all at depth 0.
        tessellator.func_78374_a(x, y + height, 0.0, u * f, (v + vHeight) * f2);
        tessellator.func_78374_a(x + width, y + height, 0.0, (u + uWidth) * f, (v + vHeight) * f2);
        tessellator.func_78374_a(x + width, y, 0.0, (u + uWidth) * f, v * f2);
        tessellator.func_78374_a(x, y, 0.0, u * f, v * f2);
        tessellator.func_78381_a();
    }

    @SubscribeEvent
    public void onRenderGameOverlayPre(final RenderGameOverlayEvent.Pre e) {
        // Cancels these ten vanilla elements (array[0] is 1, so the flag is true) so only the
        // mod's own versions appear.
        if (e.type == RenderGameOverlayEvent.ElementType.HEALTH || e.type == RenderGameOverlayEvent.ElementType.FOOD || e.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS || e.type == RenderGameOverlayEvent.ElementType.AIR || e.type == RenderGameOverlayEvent.ElementType.ARMOR || e.type == RenderGameOverlayEvent.ElementType.EXPERIENCE || e.type == RenderGameOverlayEvent.ElementType.JUMPBAR || e.type == RenderGameOverlayEvent.ElementType.HEALTHMOUNT || e.type == RenderGameOverlayEvent.ElementType.HOTBAR || e.type == RenderGameOverlayEvent.ElementType.BOSSHEALTH) {
            e.setCanceled(CustomHUD.array[0] != 0);
        }
        if (e.type == RenderGameOverlayEvent.ElementType.HOTBAR) {
            e.setCanceled(CustomHUD.array[0] != 0);
            // The hotbar is additionally handed to renderWitcheryHotbar, but only when MWHud
            // reports Witchery as loaded, since that method uses Witchery's player data.
            if (MWHud.isWitcheryLoaded) {
                renderWitcheryHotbar(e);
            }
        }
    }

    /**
     * Runs at HIGHEST priority, and returns early for every element type except ALL, so the custom
     * HUD is drawn once per frame.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderGameOverlayPost(final RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }

        final ScaledResolution res = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
        final long time = System.currentTimeMillis();
        final float partialTicks = event.partialTicks;

        GL11.glPushAttrib(CustomHUD.array[21]);
        GL11.glPushMatrix();
        GL11.glDisable(CustomHUD.array[22]);
        // array[1] is 0, so depth writes are off while the HUD is drawn.
        GL11.glDepthMask(CustomHUD.array[1] != 0);
        GL11.glEnable(CustomHUD.array[2]);
        GL11.glBlendFunc(CustomHUD.array[3], CustomHUD.array[4]);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        renderSafe(this.crosshair, res, time, partialTicks);
        renderSafe(this.hotbar, res, time, partialTicks);
        renderSafe(this.boss, res, time, partialTicks);
        // The crosshair, hotbar and boss bar are drawn in every case; the six bar renderers run
        // only when this player flag is false.
        if (!this.mc.field_71439_g.field_71075_bZ.field_75098_d) {
            renderSafe(this.health, res, time, partialTicks);
            renderSafe(this.food, res, time, partialTicks);
            renderSafe(this.water_air, res, time, partialTicks);
            renderSafe(this.exp, res, time, partialTicks);
            renderSafe(this.tiara, res, time, partialTicks);
            renderSafe(this.mana, res, time, partialTicks);
        }
        // Matches the push at the start, restoring state for whatever draws after this handler.
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }

    public static void drawIcon(final int x, final int y, final int u, final int v) {
        // The size is passed as the drawn size, the sampled size and the texture size, so the
        // whole texture is stretched over u by v pixels; drawIcon(10, 10, 16, 16) draws the full
        // image as a 16 by 16 quad.
        drawScaled(x, y, 0, 0, u, v, u, v, u, v);
    }

    /**
     * Binds a bar texture of 90 by 9 and draws the given fraction of it, stretched to width by height.
     */
    public static void drawBar(final Minecraft mc, final ResourceLocation texture, final int x, final int y, final int width, final int height, final float fraction) {
        mc.func_110434_K().func_110577_a(texture);
        GL11.glEnable(GL11.GL_BLEND);
        // Source width and drawn width are both scaled by fraction and rounded. For example,
        // fraction 0.25 with width 81 samples round(22.5) = 23 px and draws round(20.25) = 20 px;
        // a fraction above 1 samples past the 90 px edge.
        drawScaled(x, y, 0.0F, 0.0F, Math.round(90 * fraction), 9, Math.round(width * fraction), height, 90.0F, 9.0F);
        GL11.glDisable(GL11.GL_BLEND);
    }

    static {
        // The order is required: the file-name pieces read array[0] and array[1], and the strings
        // read both the table and the pieces.
        initConstants();
        initFileNameParts();
        initStrings();
        // Each texture uses two consecutive strings from index 1 onward as domain and path.
        WIDGETS = new ResourceLocation(CustomHUD.strings[CustomHUD.array[0]], CustomHUD.strings[CustomHUD.array[5]]);
        TEETH = new ResourceLocation(CustomHUD.strings[CustomHUD.array[12]], CustomHUD.strings[CustomHUD.array[14]]);
        EYE = new ResourceLocation(CustomHUD.strings[CustomHUD.array[25]], CustomHUD.strings[CustomHUD.array[26]]);
        BAT = new ResourceLocation(CustomHUD.strings[CustomHUD.array[16]], CustomHUD.strings[CustomHUD.array[27]]);
        RUN = new ResourceLocation(CustomHUD.strings[CustomHUD.array[20]], CustomHUD.strings[CustomHUD.array[18]]);
        FIST = new ResourceLocation(CustomHUD.strings[CustomHUD.array[28]], CustomHUD.strings[CustomHUD.array[29]]);
        STORM = new ResourceLocation(CustomHUD.strings[CustomHUD.array[30]], CustomHUD.strings[CustomHUD.array[31]]);
        COFFIN = new ResourceLocation(CustomHUD.strings[CustomHUD.array[32]], CustomHUD.strings[CustomHUD.array[11]]);
    }
}
