// Stand-in for Unethicalite's TileObjects: the objects of the in-memory world; nearest is nearest to the local player.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public final class TileObjects {
	public static List<TileObject> getAll(Predicate<TileObject> filter) {
		return Static.getClient().objects.stream().filter(filter).collect(Collectors.toList());
	}

	public static TileObject getNearest(Predicate<TileObject> filter) {
		return getAll(filter).stream()
			.min(Comparator.comparingDouble(o -> o.getWorldLocation().distanceTo2DHypotenuse(Players.getLocal().getWorldLocation())))
			.orElse(null);
	}

	public static TileObject getNearest(String... names) {
		return getNearest(o -> Arrays.asList(names).contains(o.getName()));
	}
}
