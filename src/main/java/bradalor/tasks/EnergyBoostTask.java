package bradalor.tasks;

import gg.normetro.client.plugins.fw.Task;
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
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Drinking energy boost", priority = 20)
public class EnergyBoostTask extends Task
{
    private static final String[] STRINGS;
    private final Client client;
    private final SquireTitheConfig config;
    private static int[] constants;

    @Inject
    public EnergyBoostTask(Client client, SquireTitheConfig config)
    {
        this.client = client;
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (isZero(client.isInInstancedRegion() ? 1 : 0))
        {
            return constants[0] != 0;
        }

        if (isNonZero(Inventory.contains(i -> i.getName().startsWith(STRINGS[5])) ? 1 : 0))
        {
            if (isZero(Movement.isStaminaBoosted() ? 1 : 0))
            {
                if (lessThan(Movement.getRunEnergy(), this.config.energyBoostAt()))
                {
                    Inventory.getFirst(i -> i.getName().startsWith(STRINGS[4])).interact(STRINGS[0]);
                    return constants[1] != 0;
                }
            }
        }

        if (isNonZero(Inventory.contains(i -> i.getName().toLowerCase().contains(STRINGS[3])) ? 1 : 0))
        {
            if (lessThan(Movement.getRunEnergy(), this.config.energyBoostAt()))
            {
                Inventory.getFirst(i -> i.getName().toLowerCase().contains(STRINGS[2])).interact(STRINGS[1]);
                return constants[1] != 0;
            }
        }
        return constants[0] != 0;
    }
    private static boolean lessThan(int left, int right)
    {
        return left < right;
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
    private static boolean isZero(int value)
    {
        return value == 0;
    }
    private static boolean isNonZero(int value)
    {
        return value != 0;
    }
    private static void initConstants()
    {
        constants = new int[8];
        constants[0] = (0x47 ^ 0x4c ^ (0x7d ^ 0x6d) & ~(0xd0 ^ 0xc0)) & (0xbd ^ 0xc5 ^ (0xe9 ^ 0x9a) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 168 + 5 - 125 + 139 ^ 122 + 165 - 148 + 52;
        constants[5] = 53 + 93 - 6 + 58 ^ 145 + 172 - 225 + 103;
        constants[6] = (0x8d ^ 0x8b);
        constants[7] = 152 + 47 - 74 + 58 ^ 137 + 96 - 57 + 15;
    }
    private static String cipherDecrypt(String encoded, String key)
    {
        try
        {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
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
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
    static
    {
        initConstants();
        String[] decoded = new String[constants[6]];
        decoded[constants[0]] = xorDecode("", "");
        decoded[constants[1]] = cipherDecrypt("", "");
        decoded[constants[2]] = desDecrypt("", "");
        decoded[constants[3]] = desDecrypt("", "");
        decoded[constants[4]] = desDecrypt("", "");
        decoded[constants[5]] = xorDecode("", "");
        STRINGS = decoded;
    }
}
