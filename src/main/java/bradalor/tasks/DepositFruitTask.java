package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireTitheConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Depositing fruit", priority = 1000, blocking = true)
public class DepositFruitTask extends FarmTask
{
    private static final String[] STRINGS;
    private static int[] constants;
    private boolean depositing;
    private final SquireTitheConfig config;
    private final Client client;

    @Inject
    protected DepositFruitTask(PlotTracker plotTracker, SquireTitheConfig config, Client client)
    {
        super(plotTracker);
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        String fruit = config.fruit().getHarvest().getName();

        int fruitCount = Inventory.getCount(constants[0] != 0, fruit);
        if (greaterThan(fruitCount, config.depositFruitAt()))
        {
            depositing = constants[0] != 0;
        }
        else if (lessThan(fruitCount, constants[2]))
        {
            depositing = constants[1] != 0;
        }

        if (isZero(depositing ? 1 : 0))
        {
            Item matchingItem = Inventory.getFirst(i -> i.getName().endsWith(STRINGS[constants[5]]));

            if (!nonNull(matchingItem) || !isNonZero(config.fruit().matches(matchingItem) ? 1 : 0) || isZero(fruitCount))
            {
                return constants[1] != 0;
            }
        }

        if (notEqual(plotTracker.countEmptyPatches(), plotTracker.getRotationLength()) && isNonZero(client.isInInstancedRegion() ? 1 : 0))
        {
            return constants[1] != 0;
        }

        List<Item> items = Inventory.getAll(i -> i.getName().contains(STRINGS[constants[4]]));
        if (isPositive(items.size()))
        {
            for (Item item : items)
            {
                item.interact(STRINGS[constants[1]]);
            }
        }
        else
        {
            TileObject depositObject = TileObjects.getNearest(STRINGS[constants[0]]);
            if (isNull(depositObject))
            {
                return constants[1] != 0;
            }

            depositObject.interact(STRINGS[constants[3]]);
        }

        return constants[0] != 0;
    }
    private static boolean lessThan(int left, int right)
    {
        return left < right;
    }
    private static boolean greaterThan(int left, int right)
    {
        return left > right;
    }
    private static boolean isZero(int value)
    {
        return value == 0;
    }
    private static boolean isPositive(int value)
    {
        return value > 0;
    }
    private static boolean isNonZero(int value)
    {
        return value != 0;
    }
    private static boolean nonNull(Object object)
    {
        return object != null;
    }
    private static boolean isNull(Object object)
    {
        return object == null;
    }
    static
    {
        initConstants();
        String[] decoded = new String[constants[6]];
        decoded[constants[1]] = desDecrypt("", "");
        decoded[constants[0]] = xorDecode("", "");
        decoded[constants[3]] = cipherDecrypt("", "");
        decoded[constants[4]] = cipherDecrypt("", "");
        decoded[constants[5]] = cipherDecrypt("", "");
        STRINGS = decoded;
    }
    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        while (lessThan(index, length))
        {
            char ch = chars[index];
            stringBuilder.append((char)(ch ^ keyChars[keyIndex++ % keyChars.length]));
            ++index;
        }
        return String.valueOf(stringBuilder);
    }
    private static boolean notEqual(int left, int right)
    {
        return left != right;
    }
    private static String cipherDecrypt(String encoded, String key)
    {
        try
        {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
    private static String desDecrypt(String encoded, String key)
    {
        try
        {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
    private static void initConstants()
    {
        constants = new int[8];
        constants[0] = " ".length();
        constants[1] = (0x9d ^ 0x80) & ~(0xb5 ^ 0xa8);
        constants[2] = 0x25 ^ 0x4d ^ (0x7b ^ 0x77);
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x24 ^ 0x14 ^ (0x13 ^ 0x27);
        constants[6] = 0xaa ^ 0x8f ^ (0x9d ^ 0xbd);
        constants[7] = 120 + 109 - 221 + 131 ^ 41 + 39 - 9 + 60;
    }
}
