// Stand-in for RuneLite's GameObject: a tile object that covers an area, from its south-west tile.
package net.runelite.api;

import lombok.Getter;
import net.runelite.api.coords.WorldArea;

public class GameObject extends TileObject {
	@Getter
	private final WorldArea worldArea;

	public GameObject(int id, String name, WorldArea worldArea, String... actions) {
		super(id, name, worldArea.toWorldPointList().get(0), actions);
		this.worldArea = worldArea;
	}
}
