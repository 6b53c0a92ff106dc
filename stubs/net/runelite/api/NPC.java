// Stand-in for RuneLite's NPC: an interaction with it is recorded, not simulated.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC extends Actor {
	public NPC(String name, WorldPoint worldLocation) {
		super(name, worldLocation);
	}

	public void interact(String... actions) {
		Static.getClient().record("npc", this, "interact", actions);
	}
}
