// Stand-in for RuneLite's canvas Point.
package net.runelite.api;

import lombok.Value;

@Value
public class Point {
	int x;
	int y;
}
