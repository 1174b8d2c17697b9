/*
 * Draws up to a capped number of boss bars, centred and stacked downward, on every render call.
 * render rebuilds the bosses map from the world's entity list, filtering by liveness, player type,
 * isBoss and the config blacklists, then sorts entries by priority, highest first, and draws each
 * one. Each BossEntry keeps a target fraction, func_110143_aJ over func_110138_aP, and a displayed
 * fraction that eases toward it over time. Textures, mod ids and layout numbers come from static
 * tables built once at class load.
 */
package mw.leidcool.mwhud.client.gui;

import cpw.mods.fml.common.Loader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mw.leidcool.mwhud.MWHudConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class CrossBarBoss implements HUDRenderer {
    /**
     * Shared index table; almost every other constant and array index is read from it, so
     * initConsts must run before the other static initialisers.
     */
    private static int[] consts;
    private static String[] names, parts;
    private static final int BAR_H, TEX_W, BAR_W, TEX_H;
    private static final int BASE_Y;
    private static final int STACK_GAP;
    private static final int MAX_VISIBLE_BOSSES;

    /**
     * DAMAGE_SPEED and HEAL_SPEED are exponential rates per second in BossEntry.update. With 8 and
     * dt 0.05 s, the factor is 1 - e^-0.4 ≈ 0.33, so a third of the gap closes that frame.
     */
    private static final float DAMAGE_SPEED = 8.0f;
    private static final float HEAL_SPEED   = 4.0f;
    private static final float DEAD_ZONE    = 0.0025f;

    private static final ResourceLocation BG;
    private static final ResourceLocation BAR;

    /**
     * Keyed by func_110124_au so an entry, and its eased value, survives from frame to frame;
     * entries are pruned on every update.
     */
    private final Map<UUID, BossEntry> bosses = new HashMap<>();

    static {
        // Order matters: initParts indexes with consts, and initNames reads parts; the finals
        // below read both consts and names.
        initConsts();
        initParts();
        initNames();

        BAR_H = consts[9];
        TEX_W = consts[7];
        BAR_W = consts[0];
        TEX_H = consts[8];

        BASE_Y = consts[2];

        // Same slot as BASE_Y, so the gap between stacked bars equals the starting y.
        STACK_GAP = consts[2];

        MAX_VISIBLE_BOSSES = consts[4];

        // consts[4] serves both as MAX_VISIBLE_BOSSES and as an index into names.
        BG = new ResourceLocation(names[consts[4]], names[consts[18]]);
        BAR  = new ResourceLocation(names[consts[19]], names[consts[20]]);
    }

    private static void initConsts() {
        consts = new int[26];
        consts[0] = (246 ^ 170) + (118 ^ 80) - (161 ^ 151) + (240 ^ 176); consts[1] = ("  ".length()); consts[2] = ((7 ^ 50) ^ (187 ^ 150)); consts[3] = ((62 ^ 18) & ~(103 ^ 75)); consts[4] = ((20+167-78+89) ^ (16+122+47+9)); consts[5] = 3042; consts[6] = 2929; consts[7] = ((80 ^ 101) + (100+101-141+70) - (130 ^ 153) + (93 ^ 69)); consts[8] = ((210 ^ 145) ^ (206 ^ 129)); consts[9] = (137 ^ 129); consts[10] = (254 ^ 173 ^ (156 ^ 137)); consts[11] = (186 ^ 176); consts[12] = 0xFFFFFF; consts[13] = ((" ".length())); consts[14] = (210 ^ 196); consts[15] = ((103 ^ 98) ^ (163 ^ 186)); consts[16] = ((("   ".length()))); consts[17] = (163 ^ 183); consts[18] = ((189 ^ 184)); consts[19] = 6; consts[20] = 7; consts[21] = (203 ^ 194); consts[22] = (129 ^ 161 ^ (116 ^ 95)); consts[23] = 13; consts[24] = 14; consts[25] = 15;
    }

    // The encoded string table is carried in this source file's name.
    private static void initParts() {
        final String fileName = new Exception().getStackTrace()[consts[3]].getFileName();
        // Takes the text between the first "ä" and the last "ü" and splits it on "ö". If either
        // marker is absent, substring throws and class loading fails.
        parts = fileName.substring(fileName.indexOf("ä") + consts[13], fileName.lastIndexOf("ü")).split("ö");
    }

    private static void initNames() {
        // Sized by consts[9], the same slot that gives BAR_H.
        names = new String[consts[9]];
        // Each pair of parts is an encoded value and its key, passed to one of three decoders; a
        // failed desDecrypt or blowfishDecrypt leaves that slot null.
        names[consts[3]] = desDecrypt(parts[consts[3]], parts[consts[13]]); names[consts[13]] = xorDecode(parts[consts[1]], parts[consts[16]]); names[consts[1]] = blowfishDecrypt(parts[consts[4]], parts[consts[18]]); names[consts[16]] = blowfishDecrypt(parts[consts[19]], parts[consts[20]]); names[consts[4]] = desDecrypt(parts[consts[9]], parts[consts[21]]); names[consts[18]] = xorDecode(parts[consts[11]], parts[consts[22]]); names[consts[19]] = desDecrypt(parts[consts[8]], parts[consts[23]]); names[consts[20]] = blowfishDecrypt(parts[consts[24]], parts[consts[25]]);
        parts = null;
    }

    /**
     * The whole && chain is the ternary's condition. An entity that implements IBossDisplayData,
     * is a Wither or Dragon, or has func_110138_aP of at least 200 gets the low bit of consts[13],
     * which is 1; any other entity gets the low bit of consts[3].
     */
    private boolean isBoss(final EntityLivingBase entity) {
        return !(entity instanceof IBossDisplayData)
        && !(entity instanceof EntityWither)
        && !(entity instanceof EntityDragon)
        && !(entity.func_110138_aP() >= 200.0f) ? (consts[3] & " ".length()) != 0 : (consts[13] & " ".length()) != 0;
    }

    /**
     * Called every frame, and the first loaded mod id wins. The first two ids share the same
     * offset, and with none loaded consts[3] is used.
     */
    private int detectForeignBossOffset() {
        if (Loader.isModLoaded(names[consts[3]])) return consts[14];
        if (Loader.isModLoaded(names[consts[13]])) return consts[14];
        if (Loader.isModLoaded(names[consts[1]]))         return consts[15];
        if (Loader.isModLoaded(names[consts[16]])    ) return consts[17];
        return consts[3];
    }

    private boolean isBlacklisted(final EntityLivingBase entity) {
        final String className = entity.getClass().getName();

        if (MWHudConfig.BOSS_CLASS_BLACKLIST.contains(className))
            return (consts[13] & " ".length()) != 0;

        for (final String prefix : MWHudConfig.BOSS_NAMESPACE_BLACKLIST) {
            // Null or empty prefixes are skipped, since an empty prefix would match every class
            // name.
            if (prefix == null || prefix.isEmpty()) continue;
            if (className.startsWith(prefix))
            return (consts[13] & " ".length()) != 0;
        }

        return (consts[3] & " ".length()) != 0;
    }

    private void updateBossList(final Minecraft mc) {
        final Set<UUID> seen = new HashSet<>();
        // seen collects the ids found in this pass, so stale entries can be pruned afterwards.
        for (final Object o : mc.field_71441_e.field_72996_f) {
            if (!(o instanceof EntityLivingBase)) continue;

            final EntityLivingBase entity = (EntityLivingBase) o;

            if (!entity.func_70089_S()) continue;

            if (entity instanceof EntityPlayer) continue;

            if (!isBoss(entity)) continue;

            if (isBlacklisted(entity)) continue;

            final UUID id = entity.func_110124_au();
            seen.add(id);

            BossEntry bossEntry = this.bosses.get(id);
            // A new entry starts with displayed equal to target, so a boss appears without an
            // animation.
            if (bossEntry == null) {
                bossEntry = new BossEntry(entity);
                this.bosses.put(id, bossEntry);
            }

            bossEntry.updateTarget(entity);
        }

        // Drops entries not seen this frame; a boss that comes back starts again with no eased
        // history.
        this.bosses.keySet().retainAll(seen);
    }

    private void drawBoss(final Minecraft mc, final BossEntry e, final int x, final int y) {
        // Destination widths on a 140-pixel scale; displayed 0.5 gives 70.
        final int currentPx = Math.round(140.0f * e.displayed);
        final int targetPx  = Math.round(140.0f * e.target);

        GL11.glEnable(consts[5]);
        GL11.glDisable(consts[6]);

        mc.func_110434_K().func_110577_a(BG);
        CustomHUD.drawScaled(x, y, 0.0f, 0.0f, TEX_W, TEX_H, BAR_W, BAR_H, 180.0f, 12.0f);

        mc.func_110434_K().func_110577_a(BAR);
        // The source width is scaled against the 180-wide texture and the destination width
        // against 140, so the bar crops rather than squashes.
        CustomHUD.drawScaled(x, y, 0.0f, 0.0f, Math.round(180.0f * e.displayed), TEX_H, currentPx, BAR_H, 180.0f, 12.0f);

        // Only while the value is falling is a tinted strip drawn out to the target width over the
        // eased bar; a rising value draws nothing extra.
        if (targetPx < currentPx) {
            GL11.glColor4f(1.0f, 0.3f, 0.3f, 0.85f);
            CustomHUD.drawScaled(x, y, 0.0f, 0.0f, Math.round(180.0f * e.target), TEX_H, targetPx, BAR_H, 180.0f, 12.0f);
            // Resets the colour so later draws are not tinted.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }

        // Centres the name on x + consts[10] by subtracting half its width, and places it
        // consts[11] pixels above the bar in white.
        mc.field_71466_p.func_78261_a(e.name, x + consts[10] - mc.field_71466_p.func_78256_a(e.name) / consts[1], y - consts[11], consts[12]);
    }

    @Override
    public void render(final Minecraft mc, final ScaledResolution res, final long currentTime, final float partialTicks) {
        if (mc.field_71441_e == null) return;

        updateBossList(mc);
        if (this.bosses.isEmpty()) return;

        final List<BossEntry> list = new ArrayList<>(this.bosses.values());
        // Descending priority; subtraction cannot overflow at these small priority values.
        Collections.sort(list, new Comparator<BossEntry>() {
            @Override
            public int compare(final BossEntry a, final BossEntry b) { return b.priority - a.priority; }
        });

        // Centres the bar: (screen width minus BAR_W) / 2.
        final int x = (res.func_78326_a() - BAR_W) / consts[1];
        int y = BASE_Y + detectForeignBossOffset();

        int drawn = consts[3];
        for (final BossEntry e : list) {
            if (drawn >= MAX_VISIBLE_BOSSES) break;

            // Only drawn entries advance lastTime, so a skipped entry gets one large dt the next
            // time it is drawn.
            e.update(currentTime);
            drawBoss(mc, e, x, y);

            y += STACK_GAP;
            drawn++;
        }
    }

    private static class BossEntry {
        private static int[] consts;
        private static String[] parts, classNames;
        final UUID id;
        final String name;
        final int priority;
        /**
         * target is clamped to [0,1], and displayed only moves toward it.
         */
        float displayed, target;
        long lastTime;
        static {
            initConsts();
            initParts();
            initNames();
        }
        BossEntry(final EntityLivingBase entity) {
            this.id       = entity.func_110124_au();
            this.name     = entity.func_70005_c_();
            this.target   = clamp(entity.func_110143_aJ() / entity.func_110138_aP());
            this.displayed = this.target;
            this.priority = computePriority(entity);
            // Wall-clock milliseconds; update expects currentTime in the same units.
            this.lastTime = System.currentTimeMillis();
        }
        void updateTarget(final EntityLivingBase entity) {
            this.target = clamp(entity.func_110143_aJ() / entity.func_110138_aP());
        }
        void update(final long currentTime) {
            final float dt   = (currentTime - this.lastTime) / 1000.0f;
            this.lastTime    = currentTime;
            final float diff = this.target - this.displayed;
            // Snaps once the gap is below DEAD_ZONE, so the bar settles exactly instead of
            // creeping forever.
            if (Math.abs(diff) < DEAD_ZONE) {
                this.displayed = this.target;
                return;
            }
            // A negative diff means the value dropped, and it eases at the faster damage rate.
            final float speed  = (diff < 0.0f) ? DAMAGE_SPEED : HEAL_SPEED;
            final float factor = 1.0f - (float) Math.exp(-speed * dt);
            this.displayed += diff * factor;
        }
        /**
         * -0.2 becomes 0 and 1.3 becomes 1.
         */
        private static float clamp(final float v) { return (v < 0.0f) ? 0.0f : Math.min(1.0f, v); }
        /**
         * Dragon gives 100, Wither 90, a class name containing the first or second decoded
         * fragment gives 80 or 70, and anything else 10.
         */
        private static int computePriority(final EntityLivingBase entity) {
            if (entity instanceof EntityDragon) return consts[0];
            if (entity instanceof EntityWither) return consts[1];

            final String cls = entity.getClass().getName();
            if (cls.contains(classNames[consts[2]])) return consts[3];
            if (cls.contains(classNames[consts[4]])) return consts[5];

            return consts[6];
        }
        private static void initConsts() {
            consts = new int[9];
            consts[0] = 100; consts[1] = 90; consts[2] = 0; consts[3] = 80;
            consts[4] = 1; consts[5] = 70;
            consts[6] = 10; consts[7] = 2; consts[8] = 3; }
        private static void initNames() { classNames = new String[consts[7]]; classNames[consts[2]] = blowfishDecrypt(parts[consts[2]], parts[consts[4]]); classNames[consts[4]] = blowfishDecrypt(parts[consts[7]], parts[consts[8]]); parts = null; }
        // The encoded string table is carried in the source file name.
        private static void initParts() { final String fileName = new Exception().getStackTrace()[consts[2]].getFileName();
            parts = fileName.substring(fileName.indexOf("ä") + consts[4], fileName.lastIndexOf("ü")).split("ö");
        }
    }

    private static String desDecrypt(final String data, final String passphrase) {
        try {
            // The key is the first consts[9] bytes of the passphrase's MD5 digest. Any exception
            // is printed and null is returned.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(passphrase.getBytes(StandardCharsets.UTF_8)), consts[9]), "DES");
            final Cipher c = Cipher.getInstance("DES");
            c.init(consts[1], key);
            return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); } return null;
    }

    private static String blowfishDecrypt(final String data, final String passphrase) {
        try {
            // Uses the full MD5 digest as the key, and returns null on any exception.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(passphrase.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher c = Cipher.getInstance("Blowfish");
            c.init(consts[1], key);
            return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); } return null;
    }

    /**
     * Base64-decodes the input, then XORs each char with the key chars in a cycle starting at
     * consts[3]; with a 3-char key, char 4 after the start uses the key index one past that start,
     * mod 3. An empty key makes the modulo throw.
     */
    private static String xorDecode(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray(); int keyIndex = consts[3];
        for (final char c : decoded.toCharArray()) result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        return result.toString();
    }
}
