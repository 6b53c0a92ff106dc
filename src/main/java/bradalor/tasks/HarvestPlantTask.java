/*
 * Harvests one plant per call to run, unless the plot tracker finds a patch offering action
 * strings[0], in which case run returns the early-exit result. Otherwise it takes the nearest
 * patch offering strings[1] and interacts with it using strings[2]. It then sleeps briefly if that
 * plant is already within melee distance of the player. The action strings come from initStrings,
 * which needs initInts to have filled constants first; the static block at the end keeps that
 * order.
 */
package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.GameObject;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Harvesting Plant")
public class HarvestPlantTask extends FarmTask {


    @Override
    public boolean run() {
        // Any patch still offering strings[0] ends the call before harvesting is tried.
        if (isNotNull(plotTracker.findNearestWithAction(strings[constants[0]]))) return constants[0] != 0;
        TileObject plant = plotTracker.findNearestWithAction(strings[constants[1]]);
        if (isNull(plant)) return constants[0] != 0;
        plant.interact(strings[constants[2]]);
        // The cast requires the tracker to return a GameObject, or it throws ClassCastException.
        // sleep(2) runs only when the plant's area is within melee distance of the player's, and
        // the method returns constants[1] != 0, which is true, either way.
        if (isNonZero(
                ((GameObject) plant).getWorldArea().isInMeleeDistance(Players.getLocal().getWorldArea())
                        ? constants[1] : 0
        ))
            sleep(constants[2]);
        return constants[1] != 0;
    }

    @Inject
    protected HarvestPlantTask(PlotTracker plotTracker) {
        super(plotTracker);
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * constants[1] to [3] are the string lengths 1, 2 and 3; constants[2] also serves as the
     * Cipher.DECRYPT_MODE value, and constants[3] sizes strings.
     */
    private static void initInts() {
        constants = new int[5];
        constants[0] = (0x23 ^ 0x33 ^ (0xc2 ^ 0x9c)) & (145 + 189 - 189 + 82 ^ 168 + 125 - 174 + 54 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 63 + 56 - 72 + 116 ^ 26 + 84 - -15 + 46;
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[0]] = cipherDecrypt("", "");
        strings[constants[1]] = desDecrypt("", "");
        strings[constants[2]] = desDecrypt("", "");
    }

    private static String cipherDecrypt(String s, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Any failure prints the stack trace and leaves null in that strings slot.
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String desDecrypt(String s, String key) {
        try {
            // The digest is truncated to constants[4] bytes to form the DES key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int[] constants;

    private static String[] strings;

    static {
        // initInts comes first because initStrings and both decrypt helpers index constants.
        initInts();
        initStrings();
    }
}
