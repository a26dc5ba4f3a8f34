// Stand-in for Bukkit's Chest.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest
implements
	BlockState
{
	/**
	 * Always 27 slots, unlike Bukkit, where a double chest's gives 54.
	 */
	private final Inventory inventory = new Inventory(27);
	
	public Inventory getInventory()
	{
		return inventory;
	}
}
