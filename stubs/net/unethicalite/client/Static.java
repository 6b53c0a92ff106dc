// Stand-in for Unethicalite's Static: the client that the static API reads; the client's start sets it.
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.Client;

/**
 * Holds one shared client, created at class load, behind a static getter and setter.
 */
public final class Static {
	@Getter
	@Setter
	private static Client client = new Client();
}
