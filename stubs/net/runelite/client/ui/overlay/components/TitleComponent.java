// Stand-in for RuneLite's TitleComponent: centred text in its colour; null is drawn as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class TitleComponent implements LayoutableRenderableEntity {
	String text;
	Color color;

	@Override
	public void render(Graphics2D graphics, int width) {
		String title = Objects.toString(text, "");
		graphics.setColor(color);
		graphics.drawString(title, (width - graphics.getFontMetrics().stringWidth(title)) / 2, LINE_HEIGHT - 4);
	}
}
