// Stand-in for RuneLite's LineComponent: left text, and right text against the right edge; null is drawn as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class LineComponent implements LayoutableRenderableEntity {
	String left;
	String right;

	@Override
	public void render(Graphics2D graphics, int width) {
		String rightText = Objects.toString(right, "");
		graphics.setColor(Color.WHITE);
		graphics.drawString(Objects.toString(left, ""), 0, LINE_HEIGHT - 4);
		graphics.drawString(rightText, width - graphics.getFontMetrics().stringWidth(rightText), LINE_HEIGHT - 4);
	}
}
