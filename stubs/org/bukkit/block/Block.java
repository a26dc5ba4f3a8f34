// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.World;

public record Block(World world, int x, int y, int z, BlockState state)
{
	public BlockState getState()
	{
		// Returns the same state object each call, not Bukkit's per-call snapshot.
		return state;
	}
	
	public World getWorld()
	{
		return world;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getZ()
	{
		return z;
	}
}
