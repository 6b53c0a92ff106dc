// Stand-in for RuneLite's WorldPoint: a tile of the world, with real geometry.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class WorldPoint {
	int x;
	int y;
	int plane;

	public WorldPoint dx(int offset) {
		return new WorldPoint(x + offset, y, plane);
	}

	public WorldPoint dy(int offset) {
		return new WorldPoint(x, y + offset, plane);
	}

	/** Steps to the other tile over open ground, diagonal steps included; no path between planes. */
	public int distanceToPath(Client client, WorldPoint other) {
		// The client argument is unused; the real method searches a walkable path.
		return other.plane != plane ? Integer.MAX_VALUE : Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public float distanceTo2DHypotenuse(WorldPoint other) {
		return (float) Math.hypot(other.x - x, other.y - y);
	}
}
