// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.Map;

public record ItemStack(String type, int amount)
{
	public Map<String, Object> serialize()
	{
		return Map.of("type", type, "amount", amount);
	}
	
	public static ItemStack deserialize(Map<String, Object> serial)
	{
		// A missing amount throws here; Bukkit defaults it to 1.
		return new ItemStack((String)serial.get("type"), (Integer)serial.get("amount"));
	}
}
