// Stand-in for Unethicalite's Widgets.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;

/**
 * Counts a widget as visible only when it is non-null and not hidden.
 */
public final class Widgets {
	public static boolean isVisible(Widget widget) {
		return widget != null && !widget.isHidden();
	}
}
