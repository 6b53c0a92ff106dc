// Stand-in for RuneLite's TileObject: an object of the in-memory world on one tile; an interaction
// with it is recorded, not simulated.
package net.runelite.api;

import java.util.Arrays;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileObject {
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;
	private final String[] actions;

	public TileObject(int id, String name, WorldPoint worldLocation, String... actions) {
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = actions;
	}

	public boolean hasAction(String... wanted) {
		return Arrays.stream(wanted).anyMatch(Arrays.asList(actions)::contains);
	}

	public void interact(String... chosen) {
		Static.getClient().record("object", this, "interact", chosen);
	}

	/** Where the stand-in renderer draws this object: eight pixels a tile, within its 64-tile region. */
	public Point getCanvasLocation() {
		// Never null here; RuneLite gives null off screen. For x 1813, y 3470: 21*8=168,
		// (63-14)*8=392.
		return new Point(Math.floorMod(worldLocation.getX(), 64) * 8, (63 - Math.floorMod(worldLocation.getY(), 64)) * 8);
	}

	@Override
	public String toString() {
		return id + "@" + worldLocation.getX() + "," + worldLocation.getY();
	}
}
