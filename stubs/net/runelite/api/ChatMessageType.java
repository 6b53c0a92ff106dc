// Stand-in for RuneLite's ChatMessageType.
package net.runelite.api;

public enum ChatMessageType {
	GAMEMESSAGE
}
