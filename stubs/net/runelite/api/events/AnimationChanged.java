// Stand-in for RuneLite's AnimationChanged event: the actor whose animation the game changed.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.Actor;

@Value
public class AnimationChanged {
	Actor actor;
}
