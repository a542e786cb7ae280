/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.mcreator.timereversemod.item;

import net.minecraft.world.item.Item;

public class StopwatchItem extends Item {
	public StopwatchItem() {
		super(new Item.Properties());
	}
}
