// Stand-in for Unethicalite's Magic: a spell can be cast when the in-memory world lists it; a cast is recorded.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public final class Magic {
	public static boolean canCast(SpellBook.Lunar spell) {
		return Static.getClient().castableSpells.contains(spell);
	}

	public static void cast(SpellBook.Lunar spell, int times, boolean confirm) {
		Static.getClient().record("cast", spell);
	}
}
