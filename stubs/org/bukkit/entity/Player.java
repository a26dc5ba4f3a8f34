// Stand-in for Bukkit's Player: 36 slots, then armour and off-hand.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player
extends
	CommandSender
{
	private final Inventory inventory = new Inventory(41);
	private Block targetBlock;
	
	public Player(String name)
	{
		super(name);
	}
	
	public Inventory getInventory()
	{
		return inventory;
	}
	
	public void setTargetBlock(Block block)
	{
		targetBlock = block;
	}
	
	/**
	 * Ignores both arguments; Bukkit traces the player's line of sight instead.
	 */
	public Block getTargetBlock(Set<?> transparent, int maxDistance)
	{
		return targetBlock;
	}
}
