// Stand-in for RuneLite's ChatMessage event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.ChatMessageType;

@Value
public class ChatMessage {
	ChatMessageType type;
	String message;
}
