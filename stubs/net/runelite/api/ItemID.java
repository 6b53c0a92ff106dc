// Stand-in for RuneLite's ItemID: the item ids that the plug-in names.
package net.runelite.api;

public final class ItemID {
	public static final int WATERING_CAN = 5331;
	public static final int GRICOLLERS_CAN = 13353;
}
