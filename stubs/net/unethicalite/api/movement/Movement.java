// Stand-in for Unethicalite's Movement: the local player's run and destination in the in-memory world;
// a walk is recorded and sets the destination, the player does not move.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Movement {
	public static boolean isRunEnabled() {
		return Static.getClient().runEnabled;
	}

	public static void toggleRun() {
		Static.getClient().runEnabled = !Static.getClient().runEnabled;
		Static.getClient().record("toggle run");
	}

	public static boolean isWalking() {
		WorldPoint destination = getDestination();
		return destination != null && !destination.equals(Players.getLocal().getWorldLocation());
	}

	public static WorldPoint getDestination() {
		return Static.getClient().destination;
	}

	public static void setDestination(WorldPoint destination) {
		Static.getClient().destination = destination;
		Static.getClient().record("walk to", destination);
	}

	public static boolean isStaminaBoosted() {
		return Static.getClient().staminaBoosted;
	}

	public static int getRunEnergy() {
		return Static.getClient().runEnergy;
	}
}
