// Stand-in for RuneLite's OverlayPosition: DYNAMIC draws at canvas points, BOTTOM_LEFT in that corner.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
	DYNAMIC,
	BOTTOM_LEFT
}
