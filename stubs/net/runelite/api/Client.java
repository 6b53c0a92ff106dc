// Stand-in for RuneLite's client: no game server or renderer stands behind it. It holds an in-memory
// game world that a run or a test lays out, and records every interaction made in it, in order.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public class Client {
	public final Player localPlayer = new Player("Player", new WorldPoint(0, 0, 0));
	public final List<TileObject> objects = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final List<NPC> npcs = new ArrayList<>();
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Integer, Widget> widgets = new HashMap<>();
	public final Map<Skill, Integer> levels = new HashMap<>();
	public final Set<Object> castableSpells = new HashSet<>();
	public final List<String> interactions = new ArrayList<>();
	public boolean instanced;
	public boolean runEnabled;
	public boolean staminaBoosted;
	public boolean enterInputOpen;
	public boolean viewingOptions;
	public int runEnergy = 100;
	public WorldPoint destination;

	public boolean isInInstancedRegion() {
		return instanced;
	}

	public Widget getWidget(int id) {
		return widgets.get(id);
	}

	public int getRealSkillLevel(Skill skill) {
		return levels.getOrDefault(skill, 1);
	}

	/**
	 * RuneLite's Client has no such method. It joins the parts with single spaces and prints an
	 * Object[] part as Arrays.toString gives it.
	 */
	public void record(Object... parts) {
		StringBuilder line = new StringBuilder();
		for (Object part : parts) {
			line.append(line.length() == 0 ? "" : " ").append(part instanceof Object[] ? java.util.Arrays.toString((Object[]) part) : part);
		}
		interactions.add(line.toString());
	}
}
