// Stand-in for Bukkit's DoubleChest.
package org.bukkit.block;

public class DoubleChest
implements
	BlockState
{
	private final Chest leftSide = new Chest();
	private final Chest rightSide = new Chest();
	
	public Chest getLeftSide()
	{
		return leftSide;
	}
	
	public Chest getRightSide()
	{
		return rightSide;
	}
}
