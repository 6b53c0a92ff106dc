// Stand-in for RuneLite's PanelComponent: its children drawn one under another on a dark background.
// getRendered() gives the children of the last frame drawn, so that a caller can read what was shown.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PanelComponent {
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private List<LayoutableRenderableEntity> rendered = new ArrayList<>();
	private Dimension preferredSize = new Dimension(129, 0);

	public Dimension render(Graphics2D graphics) {
		Dimension size = new Dimension(preferredSize.width, children.size() * LayoutableRenderableEntity.LINE_HEIGHT + 8);
		graphics.setColor(new Color(30, 30, 30, 200));
		graphics.fillRect(0, 0, size.width, size.height);
		for (int i = 0; i < children.size(); i++) {
			Graphics2D line = (Graphics2D) graphics.create(4, 4 + i * LayoutableRenderableEntity.LINE_HEIGHT, size.width - 8, LayoutableRenderableEntity.LINE_HEIGHT);
			children.get(i).render(line, size.width - 8);
			line.dispose();
		}
		rendered = new ArrayList<>(children);
		return size;
	}
}
