// Stand-in for Bukkit's Inventory: null is an empty slot, firstEmpty() looks in rows of 9 only.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory
{
	private ItemStack[] contents;
	
	public Inventory(int size)
	{
		contents = new ItemStack[size];
	}
	
	public ItemStack[] getContents()
	{
		return contents.clone();
	}
	
	public void setContents(ItemStack[] items)
	{
		contents = Arrays.copyOf(items, contents.length);
	}
	
	public void clear()
	{
		Arrays.fill(contents, null);
	}
	
	public int firstEmpty()
	{
		return Arrays.asList(contents).subList(0, contents.length / 9 * 9).indexOf(null);
	}
}
