// Stand-in for RuneLite's Widget: an interface element of the in-memory world; a click is recorded.
package net.runelite.api.widgets;

import lombok.Data;
import net.unethicalite.client.Static;

@Data
public class Widget {
	private final int id;
	private boolean hidden;

	public void interact(int identifier, int opcode, int param0, int param1) {
		Static.getClient().record("widget", id, "interact", identifier, opcode, param0, param1);
	}
}
