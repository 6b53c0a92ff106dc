package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;

@TaskDesc(name = "Clearing blighted plants")
public class ClearBlightedPlantsTask extends FarmTask {
   private static String[] lookupStrings;
   private static int[] constants;

   @Inject
   protected ClearBlightedPlantsTask(PlotTracker plotTracker) {
      super(plotTracker);
   }

   public boolean run() {
      TileObject toClear = this.plotTracker.findNearestAny((o) -> {
         return o.hasAction(lookupStrings[constants[1]]);
      });
      if (isNull(toClear)) {
         return constants[0] != 0;
      } else {
         toClear.interact(lookupStrings[constants[0]]);
         return constants[1] != 0;
      }
   }

   static {
      initConstants();
      initStrings();
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   private static String decryptBlowfish(String encrypted, String password) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // key is the digest of the password, cut to the DES key length
   private static String decryptDes(String encrypted, String password) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      lookupStrings = new String[constants[2]];
      lookupStrings[constants[0]] = decryptBlowfish("", "");
      lookupStrings[constants[1]] = decryptDes("", "unyop");
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 2;
      constants[3] = 8;
   }
}
