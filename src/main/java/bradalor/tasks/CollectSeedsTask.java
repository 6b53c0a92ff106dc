package bradalor.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireTitheConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Getting new seeds", priority = 500, blocking = true)
public class CollectSeedsTask extends FarmTask {
    private final SquireTitheConfig config;

    private static final int STATIC_INT_2;

    private final Client client;

    static {
        initInts();
        initStrings();
        STATIC_INT_2 = CollectSeedsTask.STATIC_INT_1[2];
        STATIC_INT_4 = CollectSeedsTask.STATIC_INT_1[4];
    }

    @Override
    public boolean run() {
        if (notEquals(plotTracker.countMatchingObjects(), plotTracker.getRotationLength()) && isNonZero(client.isInInstancedRegion() ? 1 : 0))
            return STATIC_INT_1[0] != 0;
        if (isGreater(Vars.getBit(STATIC_INT_1[1]), STATIC_INT_1[2]))
            return STATIC_INT_1[0] != 0;
        Item seeds = Inventory.getFirst(item -> item.getName().endsWith(STATIC_STRING_1[STATIC_INT_1[8]]));
        if (isNotNull(seeds) && (isAtLeast(seeds.getQuantity(), plotTracker.countMatchingObjects())) && isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
            if (isNonZero(config.fruit().matches(seeds) ? 1 : 0))
                return STATIC_INT_1[0] != 0;
            else if (isNonZero(Inventory.contains(item -> item.getName().endsWith(STATIC_STRING_1[STATIC_INT_1[7]])) ? 1 : 0))
                return STATIC_INT_1[0] != 0;
        }
        if (isZero(client.isInInstancedRegion() ? 1 : 0) && !isNotNull(seeds)) {
            if (Dialog.isEnterInputOpen()) {
                Dialog.enterAmount(STATIC_INT_4);
                return STATIC_INT_1[3] != 0;
            }
            TileObject nearest = TileObjects.getNearest(STATIC_STRING_1[STATIC_INT_1[5]]);
            if (Dialog.isViewingOptions()) {
                Dialog.chooseOption(config.fruit().getSeedType().ordinal());
            } else if (isNotNull(nearest)) {
                nearest.interact(STATIC_STRING_1[STATIC_INT_1[6]]);
            }
            return STATIC_INT_1[3] != 0;
        }
        TileObject nearest = TileObjects.getNearest(STATIC_STRING_1[STATIC_INT_1[0]]);
        if (isNull(nearest))
            return STATIC_INT_1[0] != 0;
        nearest.interact(STATIC_STRING_1[STATIC_INT_1[3]]);
        return STATIC_INT_1[3] != 0;
    }

    @Inject
    protected CollectSeedsTask(PlotTracker plotTracker, SquireTitheConfig config, Client client) {
        super(plotTracker);
        this.config = config;
        this.client = client;
    }

    private static boolean notEquals(int left, int right) {
        return left != right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static void initInts() {
        STATIC_INT_1 = new int[11];
        STATIC_INT_1[0] = (0x52 ^ 0x25 ^ (0x8c ^ 0xa6)) & (0x9f ^ 0xaf ^ (0xab ^ 0xc6) ^ -" ".length());
        STATIC_INT_1[1] = ~0x60c2 & 0x73df;
        STATIC_INT_1[2] = ~0x4069 & 0x43ed;
        STATIC_INT_1[3] = " ".length();
        STATIC_INT_1[4] = ~0x826 & 0x2f36;
        STATIC_INT_1[5] = "  ".length();
        STATIC_INT_1[6] = "   ".length();
        STATIC_INT_1[7] = 0x26 ^ 0x22;
        STATIC_INT_1[8] = 0x28 ^ 0x77 ^ (0x51 ^ 0xb);
        STATIC_INT_1[9] = 0x8e ^ 0x88;
        STATIC_INT_1[10] = 0xcf ^ 0xc7;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecrypt(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = STATIC_INT_1[0];
        char[] arrc = s.toCharArray();
        int n = arrc.length;
        int n2 = STATIC_INT_1[0];
        while (isLessThan(n2, n)) {
            char c = arrc[n2];
            sb.append((char) (c ^ keyChars[i++ % keyChars.length]));
            ++n2;
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        STATIC_STRING_1 = new String[STATIC_INT_1[9]];
        STATIC_STRING_1[STATIC_INT_1[0]] = desDecrypt("", "");
        STATIC_STRING_1[STATIC_INT_1[3]] = cipherDecrypt("", "");
        STATIC_STRING_1[STATIC_INT_1[5]] = xorDecrypt("", "");
        STATIC_STRING_1[STATIC_INT_1[6]] = cipherDecrypt("", "");
        STATIC_STRING_1[STATIC_INT_1[7]] = desDecrypt("", "");
        STATIC_STRING_1[STATIC_INT_1[8]] = xorDecrypt("", "");
    }

    private static String cipherDecrypt(String s, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(STATIC_INT_1[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String desDecrypt(String s, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), STATIC_INT_1[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(STATIC_INT_1[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final int STATIC_INT_4;

    private static String[] STATIC_STRING_1;

    private static int[] STATIC_INT_1;
}
