// Stand-in for Unethicalite's InventoryChanged event: the item whose stack in the inventory changed.
package net.unethicalite.api.events;

import lombok.Value;

@Value
public class InventoryChanged {
	int itemId;
}
