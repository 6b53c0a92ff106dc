// Stand-in for Unethicalite's SpellBook: the spell the plug-in casts.
package net.unethicalite.api.magic;

public final class SpellBook {
	public enum Lunar {
		HUMIDIFY
	}
}
