// Stand-in for RuneLite's Skill: the one skill the plug-in reads.
package net.runelite.api;

public enum Skill {
	FARMING
}
