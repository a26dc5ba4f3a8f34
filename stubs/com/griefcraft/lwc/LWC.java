// Stand-in for the LWC plugin, also its store of protections, kept in memory.
package com.griefcraft.lwc;

import com.griefcraft.model.Protection;

import java.util.HashMap;
import java.util.Map;

public class LWC
{
	private static final LWC instance = new LWC();
	/**
	 * Held in memory only; real LWC keeps protections in a database.
	 */
	private final Map<String, Protection> protections = new HashMap<>();
	
	public static LWC getInstance()
	{
		return instance;
	}
	
	public LWC getPhysicalDatabase()
	{
		return this;
	}
	
	public void registerProtection(String owner, String world, int x, int y, int z)
	{
		protections.put(world + " " + x + " " + y + " " + z, new Protection(owner, protections));
	}
	
	public Protection loadProtection(String world, int x, int y, int z)
	{
		return protections.get(world + " " + x + " " + y + " " + z);
	}
}
