// Stand-in for Unethicalite's Inventory: the items of the in-memory world's inventory, in slot order.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Inventory {
	public static List<Item> getAll(Predicate<Item> filter) {
		return Static.getClient().inventory.stream().filter(filter).collect(Collectors.toList());
	}

	public static Item getFirst(Predicate<Item> filter) {
		return getAll(filter).stream().findFirst().orElse(null);
	}

	public static Item getFirst(int... ids) {
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static Item getFirst(String... names) {
		return getFirst(item -> Arrays.asList(names).contains(item.getName()));
	}

	public static boolean contains(Predicate<Item> filter) {
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids) {
		return getFirst(ids) != null;
	}

	/** The number of items by those names: their quantities when stacks count, else their slots. */
	public static int getCount(boolean stacks, String... names) {
		return getAll(item -> Arrays.asList(names).contains(item.getName())).stream()
			.mapToInt(item -> stacks ? item.getQuantity() : 1)
			.sum();
	}
}
