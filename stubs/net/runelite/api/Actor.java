// Stand-in for RuneLite's Actor: a character of the in-memory world, with its place and animation.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public abstract class Actor {
	private final String name;
	private WorldPoint worldLocation;
	private int animation = -1;

	protected Actor(String name, WorldPoint worldLocation) {
		this.name = name;
		this.worldLocation = worldLocation;
	}

	/**
	 * Always one tile; RuneLite sizes it by the actor.
	 */
	public WorldArea getWorldArea() {
		return new WorldArea(worldLocation, 1, 1);
	}

	@Override
	public String toString() {
		return name;
	}
}
