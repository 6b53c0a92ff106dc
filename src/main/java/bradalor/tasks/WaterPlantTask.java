package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Watering Plant", priority = 20, blocking = true)
public class WaterPlantTask extends FarmTask {
	private static final String[] STRINGS = {
		decodeXor("", ""),
		decodeXor("", "")
	};

	@Inject
	protected WaterPlantTask(PlotTracker farmContext) {
		super(farmContext);
	}

	@Override
	public boolean run() {
		Item wateringCan = Inventory.getFirst(ItemID.GRICOLLERS_CAN);

		// Nothing usable to water with
		if (!Inventory.contains(item -> item.getId() > ItemID.WATERING_CAN && item.getId() <= 5340) && wateringCan == null) {
			return false;
		}

		TileObject patch = plotTracker.findNearestWithAction(STRINGS[0]);

		if (patch == null) {
			return false;
		}

		patch.interact(STRINGS[1]);

		if (((GameObject) patch).getWorldArea().isInMeleeDistance(
			Players.getLocal().getWorldArea())) {

			sleep(2);
		}

		return true;
	}

	// Base64-decodes the data and XORs it with the repeating key
	private static String decodeXor(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray()) {
			out.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(out);
	}
}
