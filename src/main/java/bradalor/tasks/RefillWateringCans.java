package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireBradaLor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ItemID;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Refilling Watering Cans", priority = 100, blocking = true, register = true)
public class RefillWateringCans extends FarmTask {

    private final SquireBradaLor farm;
    private boolean refillNeeded = true;

    @Inject
    protected RefillWateringCans(SquireBradaLor farm,
                                 PlotTracker plotTracker) {
        super(plotTracker);
        this.farm = farm;
    }

    @Override
    public boolean run() {
        if (plotTracker.countEmptyPatches() < plotTracker.getRotationLength()) {
            refillNeeded = false;
            return false;
        }

        // Skip while holding a Gricoller's can with the flag set
        if (Inventory.contains(ItemID.GRICOLLERS_CAN) && refillNeeded) {
            return false;
        }

        // Skip if we have neither an empty watering can nor a Gricoller's can
        if (!Inventory.contains(ItemID.WATERING_CAN) &&
                !Inventory.contains(ItemID.GRICOLLERS_CAN)) {
            return false;
        }

        // If humidify is available, use it
        if (Magic.canCast(SpellBook.Lunar.HUMIDIFY)) {
            Magic.cast(SpellBook.Lunar.HUMIDIFY, 1, true);
            refillNeeded = true;
            return true;
        }

        // Otherwise, use a can on the nearest matching object
        TileObject nearest = TileObjects.getNearest(strings[0]);
        if (nearest == null) {
            return false;
        }

        Inventory.getFirst(ItemID.WATERING_CAN, ItemID.GRICOLLERS_CAN).useOn(nearest);

        return true;
    }

    private static int[] intConstants;

    static {
        initConstants();
        initStrings();
    }

    @Subscribe
    public void onChatMessage(ChatMessage ev) {
        if (ev.getMessage().contains(strings[1])) {
            refillNeeded = true;
            farm.setGricollersCanCharges(intConstants[6]);
        }
    }

    private static String[] strings;

    @Subscribe
    public void onAnimationChanged(AnimationChanged ev) {
        if (ev.getActor() == Players.getLocal()) {
            if (ev.getActor().getAnimation() == intConstants[5]) {
                refillNeeded = true;
                farm.setGricollersCanCharges(intConstants[6]);
            }
        }
    }

    private static void initConstants() {
        intConstants = new int[8];
        intConstants[0] = 1;
        intConstants[1] = 0;
        intConstants[2] = 13353;
        intConstants[3] = 5331;
        intConstants[4] = 2;
        intConstants[5] = 832;
        intConstants[6] = 1000;
        intConstants[7] = 8;
    }

    private static void initStrings() {
        strings = new String[intConstants[4]];
        strings[0] = decryptBlowfish("7icIOFwBqNnOt8Itt8f/Gg==", "VHPJw");
        strings[1] = decryptDes("wXgrt6JK+jUxofa1Y3Mr86RdXHtznno2EH2njgYrRWc=", "PfGcr");
    }

    private static String decryptDes(String encrypted, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String encrypted, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
