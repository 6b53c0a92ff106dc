// Stand-in for Unethicalite's Vars: the varbits of the in-memory world, 0 where none is set.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Vars {
	public static int getBit(int id) {
		return Static.getClient().varbits.getOrDefault(id, 0);
	}
}
