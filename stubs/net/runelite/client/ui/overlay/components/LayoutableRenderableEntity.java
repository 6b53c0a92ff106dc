// Stand-in for RuneLite's panel children: each draws one line of the given width at the graphics' origin.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
	int LINE_HEIGHT = 16;

	void render(Graphics2D graphics, int width);
}
