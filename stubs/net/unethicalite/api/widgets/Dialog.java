// Stand-in for Unethicalite's Dialog: the in-memory world's dialog; an answer is recorded, not simulated.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public final class Dialog {
	public static boolean isEnterInputOpen() {
		return Static.getClient().enterInputOpen;
	}

	public static void enterAmount(int amount) {
		Static.getClient().record("dialog enter amount", amount);
	}

	public static boolean isViewingOptions() {
		return Static.getClient().viewingOptions;
	}

	public static void chooseOption(int option) {
		Static.getClient().record("dialog choose option", option);
	}
}
