/*
 * Decides, on each call to run, whether the player needs a fresh seed supply, and takes at most
 * one game action toward getting it. run reads several inputs: the plot tracker's empty-patch
 * count and rotation length, a varbit, the inventory and the configured fruit. It then either
 * returns the early-exit result (constants[0] != 0), answers an open input or option dialog, or
 * interacts with the nearest matching object. Every name and action it matches comes from the
 * static strings table. initStrings fills that table at class load using indexes from initInts, so
 * the static block must call initInts first.
 */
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

    /**
     * Copied from constants[2] in the static block, but run compares against constants[2]
     * directly.
     */
    private static final int BIT_THRESHOLD;

    private final Client client;

    static {
        // initInts must run before initStrings and the two assignments below, because all of them
        // index constants.
        initInts();
        initStrings();
        BIT_THRESHOLD = CollectSeedsTask.constants[2];
        SEED_AMOUNT = CollectSeedsTask.constants[4];
    }

    @Override
    public boolean run() {
        // Inside the instance, the call leaves early unless the empty-patch count equals the
        // rotation length; for example, 3 empty patches in a 5-patch rotation ends the call here.
        if (notEquals(plotTracker.countEmptyPatches(), plotTracker.getRotationLength()) && isNonZero(client.isInInstancedRegion() ? 1 : 0))
            return constants[0] != 0;
        // A value of varbit constants[1] above constants[2] also ends the call.
        if (isGreater(Vars.getBit(constants[1]), constants[2]))
            return constants[0] != 0;
        // seeds is null when no item name has this suffix; the outside-instance branch below
        // reuses it.
        Item seeds = Inventory.getFirst(item -> item.getName().endsWith(strings[constants[8]]));
        // Inside the instance, the call ends when there are enough seeds for every empty patch
        // (say 5 held for 5 empty) and either they match the configured fruit or some item ends in
        // strings[constants[7]]. Fewer seeds, e.g. 3 for 5, fall through to the final interaction.
        if (isNotNull(seeds) && (isAtLeast(seeds.getQuantity(), plotTracker.countEmptyPatches())) && isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
            if (isNonZero(config.fruit().matches(seeds) ? 1 : 0))
                return constants[0] != 0;
            else if (isNonZero(Inventory.contains(item -> item.getName().endsWith(strings[constants[7]])) ? 1 : 0))
                return constants[0] != 0;
        }
        // Outside the instance with no seeds, each call advances one step: an open amount prompt
        // is answered first, else an open option list, else the nearest object is clicked. All
        // three paths return constants[3] != 0, which is true because constants[3] is 1.
        if (isZero(client.isInInstancedRegion() ? 1 : 0) && !isNotNull(seeds)) {
            if (Dialog.isEnterInputOpen()) {
                Dialog.enterAmount(SEED_AMOUNT);
                return constants[3] != 0;
            }
            TileObject nearest = TileObjects.getNearest(strings[constants[5]]);
            if (Dialog.isViewingOptions()) {
                // The option is picked by the seed type's enum ordinal, so reordering that enum
                // changes which option is chosen.
                Dialog.chooseOption(config.fruit().getSeedType().ordinal());
            } else if (isNotNull(nearest)) {
                nearest.interact(strings[constants[6]]);
            }
            // This branch returns true even when no object was found and nothing was clicked.
            return constants[3] != 0;
        }
        // Reached inside the instance when the seed checks did not end the call, or outside it
        // while seeds are held.
        TileObject nearest = TileObjects.getNearest(strings[constants[0]]);
        if (isNull(nearest))
            return constants[0] != 0;
        nearest.interact(strings[constants[3]]);
        return constants[3] != 0;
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
        // Fills the index table that run, initStrings and the decrypt helpers read; constants[3],
        // [5] and [6] are the string lengths 1, 2 and 3.
        constants = new int[11];
        constants[0] = (0x52 ^ 0x25 ^ (0x8c ^ 0xa6)) & (0x9f ^ 0xaf ^ (0xab ^ 0xc6) ^ -" ".length());
        constants[1] = ~0x60c2 & 0x73df;
        constants[2] = ~0x4069 & 0x43ed;
        constants[3] = " ".length();
        constants[4] = ~0x826 & 0x2f36;
        constants[5] = "  ".length();
        constants[6] = "   ".length();
        constants[7] = 0x26 ^ 0x22;
        constants[8] = 0x28 ^ 0x77 ^ (0x51 ^ 0xb);
        constants[9] = 0x8e ^ 0x88;
        constants[10] = 0xcf ^ 0xc7;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecrypt(String s, String key) {
        // Each decoded char is then XORed with the next key char, wrapping through the modulo. A
        // key with no characters makes that modulo throw ArithmeticException for any non-empty
        // input.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = s.toCharArray();
        int length = chars.length;
        int index = constants[0];
        while (isLessThan(index, length)) {
            char c = chars[index];
            sb.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
            ++index;
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        // Only six slots are written, at the indexes held in constants[0], [3], [5], [6], [7] and
        // [8].
        strings = new String[constants[9]];
        strings[constants[0]] = desDecrypt("", "");
        strings[constants[3]] = cipherDecrypt("", "");
        strings[constants[5]] = xorDecrypt("", "");
        strings[constants[6]] = cipherDecrypt("", "");
        strings[constants[7]] = desDecrypt("", "");
        strings[constants[8]] = xorDecrypt("", "");
    }

    private static String cipherDecrypt(String s, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 (constants[5]) is Cipher.DECRYPT_MODE; any exception is printed and null is
            // returned, so that strings slot holds null.
            cipher.init(constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String desDecrypt(String s, String key) {
        try {
            // The digest is cut to its first constants[10] bytes before becoming the DES key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Declared after the static block but assigned inside it; a blank final with no initializer,
     * so the earlier assignment is its only value.
     */
    private static final int SEED_AMOUNT;

    /**
     * Like constants below, it has no initializer, so the arrays the static block created are not
     * reset when these declarations are reached in textual order.
     */
    private static String[] strings;

    private static int[] constants;
}
