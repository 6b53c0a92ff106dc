package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireTitheConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Buying Herb Boxes", priority = Integer.MAX_VALUE, blocking = true)
public class BuyHerbBoxesTask extends Task {
   private static final int widgetId;
   private static final int bitThreshold;
   private static String[] lookupStrings;
   private static int[] constants;
   private final Client client;
   private final SquireTitheConfig config;
   // set once the varbit drops below the threshold, cleared again inside an instanced region
   private boolean waiting;

   @Inject
   public BuyHerbBoxesTask(SquireTitheConfig config, Client client) {
      this.config = config;
      this.client = client;
   }

   public boolean run() {
      if (isNonZero(this.client.isInInstancedRegion() ? 1 : 0)) {
         this.waiting = constants[0] != 0;
         return constants[0] != 0;
      } else if (isNonZero(this.waiting ? 1 : 0)) {
         return constants[0] != 0;
      } else if (isZero(this.config.buyHerbBoxes() ? 1 : 0)) {
         return constants[0] != 0;
      } else {
         Item herbBox = Inventory.getFirst(lookupStrings[0]);
         if (isNotNull(herbBox)) {
            herbBox.interact(lookupStrings[1]);
            return constants[1] != 0;
         } else if (isLess(Vars.getBit(constants[2]), constants[3])) {
            this.waiting = constants[1] != 0;
            return constants[0] != 0;
         } else {
            Widget herbWidget = this.client.getWidget(constants[4]);
            if (isZero(Widgets.isVisible(herbWidget) ? 1 : 0)) {
               NPC herbMonger = NPCs.getNearest(lookupStrings[constants[5]]);
               if (isNull(herbMonger)) {
                  return constants[0] != 0;
               } else {
                  herbMonger.interact(lookupStrings[constants[6]]);
                  return constants[1] != 0;
               }
            } else {
               herbWidget.interact(constants[7], constants[8], constants[7], constants[4]);
               return constants[1] != 0;
            }
         }
      }
   }

   static {
      initConstants();
      initStrings();
      widgetId = constants[4];
      bitThreshold = constants[3];
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   private static boolean isLess(int i, int i1) {
      return i < i1;
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   // key is the digest of the password, cut to the DES key length
   private static String decryptDes(String encrypted, String password) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[5], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // key is the full digest of the password
   private static String decryptWithDigest(String encrypted, String password) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[5], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Base64-decodes the input, then XORs it with the key repeated over its length
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder()
            .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decoded = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = constants[0];
      while (isLess(i, length)) {
         char c = chars[i];
         decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
         i++;
      }
      return String.valueOf(decoded);
   }

   private static void initStrings() {
      lookupStrings = new String[constants[7]];
      lookupStrings[constants[0]] = xorDecode("", "");
      lookupStrings[constants[1]] = decryptWithDigest("", "");
      lookupStrings[constants[5]] = xorDecode("", "");
      lookupStrings[constants[6]] = decryptDes("", "");
   }

   private static void initConstants() {
      constants = new int[10];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 4893;
      constants[3] = 30;
      // packed widget id: group 236, child 7
      constants[4] = 0xEC0007;
      constants[5] = 2;
      constants[6] = 3;
      constants[7] = 4;
      constants[8] = 57;
      constants[9] = 8;
   }
}
