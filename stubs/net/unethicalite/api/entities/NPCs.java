// Stand-in for Unethicalite's NPCs: the NPCs of the in-memory world; nearest is nearest to the local player.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class NPCs {
	public static NPC getNearest(String... names) {
		return Static.getClient().npcs.stream()
			.filter(npc -> Arrays.asList(names).contains(npc.getName()))
			.min(Comparator.comparingDouble(npc -> npc.getWorldLocation().distanceTo2DHypotenuse(Players.getLocal().getWorldLocation())))
			.orElse(null);
	}
}
