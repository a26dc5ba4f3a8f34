// Stand-in for LWC's Protection.
package com.griefcraft.model;

import java.util.Map;

public class Protection
{
	private final String owner;
	private final Map<String, Protection> protections;
	
	public Protection(String owner, Map<String, Protection> protections)
	{
		this.owner = owner;
		this.protections = protections;
	}
	
	public String getOwner()
	{
		return owner;
	}
	
	public void remove()
	{
		// Drops only this map entry, unlike LWC, which deletes from its database.
		protections.values().remove(this);
	}
}
