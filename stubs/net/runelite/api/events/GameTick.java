// Stand-in for RuneLite's GameTick event, which the game posts every tick.
package net.runelite.api.events;

public class GameTick {
}
