// Stand-in for an inventory item as the Unethicalite API gives it: an interaction is recorded, not simulated.
package net.runelite.api;

import lombok.AllArgsConstructor;
import lombok.Getter;
import net.unethicalite.client.Static;

@Getter
@AllArgsConstructor
public class Item {
	private int id;
	private String name;
	private int quantity;

	public void interact(String... actions) {
		Static.getClient().record("item", id, "interact", actions);
	}

	public void useOn(TileObject object) {
		Static.getClient().record("item", id, "used on", object);
	}
}
