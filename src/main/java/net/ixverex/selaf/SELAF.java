/*
 * Bukkit plugin that moves the contents of an LWC-protected chest into the plugin config, filed
 * under the protection owner's lowercased name, and later hands them back to that player. Each
 * owner's storage is a "count" key plus sections "itemstack1" to "itemstackN". lost appends to
 * that list, found reads it back in order, and deleteLostItems empties it. The laffind command
 * reads the list, wipes it, fills free inventory slots and saves whatever is left over. lwc is set
 * in onEnable, and both commands depend on it.
 */
package net.ixverex.selaf;

import com.griefcraft.lwc.LWC;
import com.griefcraft.model.Protection;

import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class SELAF
extends
	JavaPlugin
{
	//member variables
	private LWC lwc;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel,
			String[] args)
	{
		String commandName = command.getName().toLowerCase();
		boolean isPlayer = (sender instanceof Player);
		
		
		//else if player and laflost
		//createsection on lost with the name of the person, and count
		if (isPlayer && commandName.equals("laflost"))
		{
			Player player = (Player)sender;
			Block b = player.getTargetBlock(null, 10);
			BlockState bs = b.getState();
            // The protection is looked up at the coordinates of the block the player is looking
            // at, up to 10 blocks away.
            Protection prot = lwc.getPhysicalDatabase().loadProtection(b.getWorld().getName(), b.getX(), b.getY(), b.getZ());
            // An empty owner means there is no protection. So the branches below only run when
            // prot is non-null, and prot.remove() cannot get a null prot.
            String owner = (prot == null) ? "" : prot.getOwner().toLowerCase();
            ItemStack[] inv;
            
			if (bs instanceof DoubleChest && !owner.isEmpty())
			{
				inv = ((DoubleChest)bs).getLeftSide().getInventory().getContents();
				// Items are written to the config before the chest is cleared, so they are stored
				// before they leave the chest.
				lost(inv, owner);
				((DoubleChest) bs).getLeftSide().getInventory().clear();
				
				inv = ((DoubleChest) bs).getRightSide().getInventory().getContents();
				lost(inv, owner);
				((DoubleChest) bs).getRightSide().getInventory().clear();
				
				prot.remove();
				
				player.sendMessage("Lost Double Chest Saved");
				player.sendMessage("Double Chest Inventory Cleared");
				player.sendMessage("LWC Protection Removed");
			}
			else if (bs instanceof Chest && !owner.isEmpty())
			{
				inv = ((Chest)bs).getInventory().getContents();
				lost(inv, owner);
				((Chest)bs).getInventory().clear();
				
				prot.remove();
				
				player.sendMessage("Lost Chest Saved!");
				player.sendMessage("Chest Inventory Cleared");
				player.sendMessage("LWC Protection Removed");
			}
			else
			{
				//block is not a chest
				player.sendMessage("Not a chest or protection does not have an owner.");
			}
			
			
			return true;
		}
		
		
		
		
		
		//else if player and laffind
		//deletes the stored items, then puts back whatever does not fit
		else if (isPlayer && commandName.equals("laffind"))
		{
			Player player = (Player)sender;
			// Returns null when the owner has no stored items.
			ItemStack[] all_items = found(player.getName().toLowerCase());
			
			if ((all_items != null) && (all_items.length > 0))
			{
				// Storage is reset to count 0 first, so any leftovers saved by lost below are
				// numbered again from itemstack1.
				deleteLostItems(player.getName().toLowerCase());
                //start filling player inventory with all_items
				ItemStack[] playerIS = player.getInventory().getContents();
				int count = 0;
				for (int i = 0; i < playerIS.length; i++)
				{
					if (playerIS[i] == null)
					{
						count++;
					}
				}
				// Each pass puts the first remaining item into the first empty slot and drops it
				// from all_items. For example, 3 stored items and 2 empty slots place two items
				// and leave one.
				while ((count > 0) && (all_items.length > 0) && (player.getInventory().firstEmpty() >= 0))
				{
					playerIS[player.getInventory().firstEmpty()] = all_items[0];
				    //setContents requires that it has all
					player.getInventory().setContents(playerIS);
					
					//these should be only executed on successful fill into player inventory
					all_items = Arrays.copyOfRange(all_items, 1, all_items.length);
					count--;
				}
				
				if (all_items.length > 0)
				{
					// Leftovers are appended to the storage that was just emptied.
					lost(all_items, player.getName().toLowerCase());
					player.sendMessage("Items found. You still have " + all_items.length + " items left.");
					player.sendMessage("Clear your inventory to retrieve more.");
				}
				else
				{
					player.sendMessage("Items found.");
				}
			}
			else
			{
				player.sendMessage("You do not have any lost items.");
			}
			
			
			
			
			return true;
		}
		
		
		
		
		
		
		//else if not player and laf
		else if (!isPlayer && commandName.equals("laf"))
		{
			return true;
		}
		
		
		
		
		// Returning false lets Bukkit show the command's usage message.
		return false;
	}
	
	
	
	
	
	
	
	

	@Override
	public void onDisable()
	{
		// Stops any scheduler tasks this plugin registered.
		getServer().getScheduler().cancelTasks(this);
	}
	
	
	
	
	@Override
	public void onEnable()
	{
		// Writes the bundled default config only if none exists yet.
		saveDefaultConfig();
		lwc = LWC.getInstance();
		
		
		getLogger().info("Lost and Found Enabled!");
	}
	
	
	
	
	
	
	
	
	
	
	private void deleteLostItems(String owner)
	{
		int count = getConfig().getInt("lost."+ owner +".count");
		
		// Removes itemstackN down to itemstack1, then sets count back to 0.
		for (int i = count; i > 0; i--)
		{
			getConfig().set("lost."+ owner +".itemstack"+ i, null);
			
			saveConfig();
		}
		
		getConfig().set("lost."+ owner +".count", 0);
		saveConfig();
	}
	
	
	
	
	
	
	
	
	/**
	 * Rebuilds the stored items in order 1..count, growing the array by one each time. Returns
	 * null, not an empty array, when count is 0 or missing.
	 */
	private ItemStack[] found(String owner)
	{
		ItemStack[] items = new ItemStack[0];
		int count = getConfig().getInt("lost."+ owner +".count");
		
		//need to get to the itemstacks within the section
		if (count > 0)
		{
			for (int i = 1; i <= count; i++)
			{
				Map<String, Object> serial = getConfig().getConfigurationSection("lost." + owner + ".itemstack" + i).getValues(false);
				if (serial != null)
				{
					//append to the result array
					items = Arrays.copyOf(items, items.length + 1);
					items[items.length - 1] = ItemStack.deserialize(serial);
				}
			}
		}
		//else the person does not have any lost items
		else
		{
			return null;
		}
		
		return items;
	}
	
	
	
	
	
	
	
	
	/**
	 * Numbering continues from the existing count, and null slots are skipped. For example, with
	 * count 2 and [A, null, B], A goes to itemstack3, B goes to itemstack4, and count becomes 4.
	 */
	private void lost(ItemStack[] inventory, String owner)
	{
		//save lost inventory to config under the owner's name
		int count = getConfig().getInt("lost."+ owner +".count");
		
		for (int i = 0; i < inventory.length; i++)
		{
			if (inventory[i] != null)
			{
				count++;//increment count before adding
				
				getConfig().createSection("lost."+ owner +".itemstack"+ count, 
						inventory[i].serialize());
				
				saveConfig();
			}
		}
		
		getConfig().set("lost."+ owner +".count", count);
		
		saveConfig();
	}
	
}
