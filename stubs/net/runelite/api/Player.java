// Stand-in for RuneLite's Player: the local player or another one in the in-memory world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
	public Player(String name, WorldPoint worldLocation) {
		super(name, worldLocation);
	}
}
