/*
 * Draws a pulsing, partly transparent mana bar near the bottom centre of the screen when Botania
 * is loaded and the player carries mana items. Static setup runs in a fixed order. It fills an
 * integer table, splits encoded parts out of the file name recorded in a stack frame, and decrypts
 * them into strings for the texture location and a player property key. The static final fields
 * below read those results. Each render call first rebuilds the totals through updateMana and
 * inspectInventory, then eases the shown fraction toward the computed one and draws that share of
 * the texture.
 */
package mw.leidcool.mwhud.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mw.leidcool.mwhud.MWHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import vazkii.botania.api.mana.ICreativeManaProvider;
import vazkii.botania.api.mana.IManaItem;
import vazkii.botania.api.mana.IManaUsingItem;

public class CrossBarMana implements HUDRenderer {
    private static int[] constants;
    private static String[] decodedStrings;
    private static String[] resourceParts;

    static {
        initConstants();
        loadResourceParts();
        decodeStrings();
    }

    /**
     * Static initialisers run in textual order, so this field only works because the static block
     * above has already filled constants and decodedStrings; the namespace is decodedStrings[1]
     * and the path decodedStrings[2].
     */
    private static final ResourceLocation BAR_FILL_TEXTURE = new ResourceLocation(
            decodedStrings[constants[7]],
            decodedStrings[constants[1]]
    );
    /**
     * The bar is drawn 178 by 6 pixels from a 90 by 9 texture region, so the texture is stretched
     * about twice horizontally.
     */
    private static final int BAR_HEIGHT = constants[9];
    private static final int BAR_WIDTH = constants[10];
    private static final int TEXTURE_HEIGHT = constants[8];
    private static final int TEXTURE_WIDTH = constants[11];

    /**
     * smoothValue is the fraction currently drawn and targetValue the fraction from 0 to 1
     * computed from the items; render moves the first toward the second each frame.
     */
    private float smoothValue;
    private float targetValue;
    private boolean visible;

    private int mana;
    private int maxMana;
    private boolean isCreative;

    /**
     * Phase in radians, advanced on each render and wrapped to stay below 2π.
     */
    private float pulseAnimation;

    public CrossBarMana() {
        this.smoothValue = 0.0F;
        this.targetValue = 0.0F;
        // constants[0] is 0, so the bar starts hidden with no mana until the first update.
        this.visible = constants[0] != 0;
        this.mana = constants[0];
        this.maxMana = constants[0];
        this.isCreative = constants[0] != 0;
        this.pulseAnimation = 0.0F;
    }

    @Override
    public void render(Minecraft mc, ScaledResolution resolution, long time, float partialTicks) {
        if (!MWHud.isBotaniaLoaded) return;
        
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;
        
        // Update mana state
        updateMana(player);
        
        if (!visible) return;

        // Smooth the bar movement
        float bias = 0.02f * Math.abs(targetValue - smoothValue);
        if (Math.abs(targetValue - smoothValue) < bias) {
            smoothValue = targetValue;
        } else {
            smoothValue += Math.signum(targetValue - smoothValue) * bias;
        }
        
        // Update pulse animation
        pulseAnimation += 0.03f;
        if (pulseAnimation > Math.PI * 2) pulseAnimation = (float) (pulseAnimation - Math.PI * 2);

        // Alpha swings between 0.5 and 0.7; one full cycle takes about 210 renders (2π / 0.03).
        float alpha = 0.6f + (float)Math.sin(pulseAnimation) * 0.1f;

        int width = resolution.func_78326_a();
        int height = resolution.func_78328_b();

        // The bar starts 89 pixels left of the horizontal centre and 30 above the bottom; on a 427
        // by 240 scaled screen that is x = 213 - 89 = 124 and y = 210.
        final int offsetX = width / constants[1] - constants[2];
        final int offsetY = height - constants[3];
        
        // Both widths scale with the eased fraction: at 0.5 the bar is 89 pixels wide and samples
        // the left 45 texels, so the fill grows from the left edge.
        final int barWidth = Math.round(BAR_WIDTH * smoothValue);
        int barTextureWidth = Math.round(TEXTURE_WIDTH * smoothValue);

        // Draw filler bar
        TextureManager textureManager = mc.func_110434_K();
        textureManager.func_110577_a(BAR_FILL_TEXTURE);

        GL11.glEnable(constants[4]);
        // Blend factors from the table: 770 and 771 for colour as noted in initConstants, then 1
        // and 0.
        OpenGlHelper.func_148821_a(
                constants[5],
                constants[6],
                constants[7],
                constants[0]
        );

        // Pulsing transparency
        GL11.glColor4f(1.0f, 1.0f, 1.0f, alpha);
        
        CustomHUD.drawScaled(
                offsetX, offsetY,
                0.0F, 0.0F, barTextureWidth,
                TEXTURE_HEIGHT, barWidth, BAR_HEIGHT,
                TEXTURE_WIDTH, TEXTURE_HEIGHT
        );

        // Blending is turned off and the colour reset to opaque white so the pulsing alpha does
        // not tint whatever is drawn next.
        GL11.glDisable(constants[4]);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Recomputes the totals from zero on every call: it scans the main inventory, then the baubles
     * inventory fetched as an extended player property keyed by decodedStrings[0]. isCreative set
     * in the first scan carries into the second, so a creative provider in the inventory also
     * stops summing in the baubles.
     */
    private void updateMana(EntityPlayer player) {
        // Reset values
        mana = constants[0];
        maxMana = constants[0];
        isCreative = constants[0] != 0;
        visible = constants[0] != 0;

        if (!MWHud.isBotaniaLoaded) return;

        // Check inventory for mana items first
        IInventory playerInv = player.field_71071_by;
        inspectInventory(playerInv);
        
        // Check baubles if available
        if (MWHud.isBaublesLoaded) {
            // Any exception while fetching or scanning the baubles property is ignored, keeping
            // the totals from the main inventory.
            try {
                Object baublesProperty = player.getExtendedProperties(decodedStrings[constants[0]]);
                if (baublesProperty instanceof IInventory) {
                    inspectInventory((IInventory) baublesProperty);
                }
            } catch (Exception e) {
            }
        }

        // Determine visibility
        if (isCreative) {
            // A creative mana provider shows a full bar
            visible = constants[7] != 0;
            // A creative provider forces mana and maxMana to 1, giving a full bar.
            mana = maxMana = constants[7];
        } else {
            visible = maxMana > 0;
        }
        
        // Calculate target value
        targetValue = visible ? Math.min((float) mana / maxMana, constants[7]) : constants[0];
    }

    /**
     * Scans every slot and skips empty ones. Within a slot, mana is summed before the creative
     * check, so a creative item's own mana is counted but mana in later slots is not.
     */
    private void inspectInventory(IInventory container) {
        if (container == null) return;
        
        for (int i = constants[0]; i < container.func_70302_i_(); i++) {
            ItemStack stack = container.func_70301_a(i);
            if (stack == null) continue;
            
            Item item = stack.func_77973_b();
            
            if (item instanceof IManaUsingItem && ((IManaUsingItem) item).usesMana(stack)) {
                visible = constants[7] != 0;
            }

            // Mana is only summed while no creative provider was found
            if (!isCreative) {
                if (item instanceof IManaItem && !((IManaItem) item).isNoExport(stack)) {
                    IManaItem manaItem = (IManaItem) item;
                    maxMana += manaItem.getMaxMana(stack);
                    mana += manaItem.getMana(stack);
                }
            }

            if (item instanceof ICreativeManaProvider && ((ICreativeManaProvider) item).isCreative(stack)) {
                isCreative = constants[7] != 0;
            }
        }
    }

    /**
     * Decrypts Base64 text with DES in decrypt mode (2), keyed by the first 8 bytes of the
     * password's MD5 digest; any failure prints the trace and returns null.
     */
    private static String decryptDes(String encoded, String password) {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digestOfPassword, constants[15]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[1], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each string pairs an encoded part with the next part as its password: parts 0/1, 2/3 and
     * 4/5, so at least six parts are needed. The parts array is dropped afterwards.
     */
    private static void decodeStrings() {
        decodedStrings = new String[constants[12]];
        decodedStrings[constants[0]] = decryptDes(resourceParts[constants[0]], resourceParts[constants[7]]);
        decodedStrings[constants[7]] = decryptDes(resourceParts[constants[1]], resourceParts[constants[12]]);
        decodedStrings[constants[1]] = decryptDes(resourceParts[constants[13]], resourceParts[constants[14]]);
        resourceParts = null;
    }

    // The encoded strings are stored in the source file name between the marker characters
    private static void loadResourceParts() {
        // Stack element 0 is this method's own frame. Its file name is cut after the first ä and
        // before the last ü, then split on ö. A missing ü makes lastIndexOf return -1, so
        // substring throws and class initialisation fails.
        String fileName = (new Exception()).getStackTrace()[constants[0]].getFileName();
        resourceParts = fileName.substring(fileName.indexOf("ä") + constants[7], fileName.lastIndexOf("ü")).split("ö");
    }

    /**
     * Throughout, index 0 serves as zero and false and index 7 as one and true.
     */
    private static void initConstants() {
        constants = new int[16];
        constants[0] = 0;
        constants[1] = 2;
        constants[2] = 89;
        constants[3] = 30;
        constants[4] = 3042; // GL_BLEND
        constants[5] = 770; // GL_SRC_ALPHA
        constants[6] = 771; // GL_ONE_MINUS_SRC_ALPHA
        constants[7] = 1;
        constants[8] = 9;
        constants[9] = 6;
        constants[10] = 178;
        constants[11] = 90;
        constants[12] = 3;
        constants[13] = 4;
        constants[14] = 5;
        constants[15] = 8;
    }
}
