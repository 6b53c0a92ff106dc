package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking towards the next patch", priority = 50, blocking = true)
public class WalkToNextPatch extends FarmTask {

    private final Client client;
    private static int[] intConstants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isLessOrEqual(int n, int n2) {
        return n <= n2;
    }

    @Override
    public boolean run() {
        TileObject waypoint = plotTracker.findNearestAny(object -> intConstants[1] != 0);
        if (isNull(waypoint)) {
            return intConstants[0] != 0;
        }
        if (isZero(waypoint instanceof GameObject ? 1 : 0)) {
            return intConstants[0] != 0;
        }

        GameObject patch = (GameObject) waypoint;
        Player local = Players.getLocal();

        // Already in melee range, don't bother moving
        if (isNonZero(patch.getWorldArea().isInMeleeDistance(local.getWorldArea()) ? 1 : 0)) {
            return intConstants[0] != 0;
        }

        if (isNonZero(Inventory.contains(intConstants[2]) ? 1 : 0)) {
            Inventory.getFirst(intConstants[2]).interact(strings[0]);
            return intConstants[1] != 0;
        }

        if (isNonZero(Inventory.contains(item -> item.getName().toLowerCase().contains(strings[3])) ? 1 : 0)) {
            Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[2]))
                    .interact(strings[1]);
            return intConstants[1] != 0;
        }

        // Make sure run is enabled
        if (isZero(Movement.isRunEnabled() ? 1 : 0)) {
            Movement.toggleRun();
        }

        // Already heading to a nearby tile in melee range of the patch
        if (isNonZero(Movement.isWalking() ? 1 : 0)) {
            WorldPoint destination = Movement.getDestination();
            if (isNotNull(destination)) {
                if (isNonZero(patch.getWorldArea().isInMeleeDistance(destination) ? 1 : 0)) {
                    if (isLessOrEqual(destination.distanceToPath(client, local.getWorldLocation()), intConstants[1])) {
                        return intConstants[0] != 0;
                    }
                }
            }
        }

        // Find two further patches to position against
        GameObject nextPatch = (GameObject) plotTracker.findNearest(object -> intConstants[1] != 0, intConstants[3]);
        GameObject patchAfterNext = (GameObject) plotTracker.findNearest(object -> intConstants[1] != 0, intConstants[4]);

        if (isNotNull(nextPatch) && !isNull(patchAfterNext)) {
            // Generate WorldPoint candidates adjacent to the patch
            WorldPoint targetPoint = patch.getWorldArea().toWorldPointList().stream()
                    .flatMap(wp -> {
                        if (isSame(plotTracker.getCurrentSpot(), Patch.PATCH_13_SOUTH)) {
                            return Stream.of(wp.dy(intConstants[1]));
                        } else {
                            return Stream.of(wp.dx(intConstants[5]), wp.dx(intConstants[1]));
                        }
                    })
                    // Don't overlap with any of the WorldAreas
                    .filter(wp -> !patch.getWorldArea().contains(wp) && !nextPatch.getWorldArea().contains(wp) && !patchAfterNext.getWorldArea().contains(wp))
                    .filter(wp -> patch.getWorldArea().isInMeleeDistance(wp))
                    // Prefer the point closest by path to the first patch, then nearest to the second
                    .min(Comparator.comparingDouble((WorldPoint wp) -> wp.distanceToPath(client, nextPatch.getWorldArea().getCenter()))
                            .thenComparing(wp -> wp.distanceTo2DHypotenuse(patchAfterNext.getWorldArea().getCenter())))
                    .orElse(null);

            if (isNull(targetPoint))
                return intConstants[0] != 0;
            Movement.setDestination(targetPoint);
            return intConstants[1] != 0;
        }

        return intConstants[0] != 0;
    }

    private static String decryptDes(String encrypted, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String[] strings;

    private static void initStrings() {
        strings = new String[intConstants[6]];
        strings[0] = decryptDes("", "");
        strings[1] = decryptBlowfish("W30Wv/i2ArU=", "ghmeB");
        strings[2] = decryptDes("", "");
        strings[3] = decryptDes("", "");
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initConstants() {
        intConstants = new int[8];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 13420;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = -1;
        intConstants[6] = 4;
        intConstants[7] = 8;
    }

    @Inject
    protected WalkToNextPatch(PlotTracker plotTracker, Client client) {
        super(plotTracker);
        this.client = client;
    }

    private static boolean isSame(Object o, Object o2) {
        return o == o2;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static String decryptBlowfish(String encrypted, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
