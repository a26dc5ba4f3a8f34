// A server with the plugin: Bob's chest is saved by an admin, and Bob finds his items again.
import com.griefcraft.lwc.LWC;

import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Example
{
	public static void main(String[] args) throws Exception
	{
		// Building the server loads the plugin class that plugin.yml names and enables it, with
		// its data folder inside the new temporary directory.
		Server server = new Server(Files.createTempDirectory("plugins").toFile());
		Chest chest = new Chest();
		chest.getInventory().setContents(new ItemStack[] {new ItemStack("DIAMOND", 3), new ItemStack("TORCH", 16)});
		// Registered at the same world and coordinates as the block the admin targets below, so
		// the chest counts as Bob's when laflost runs.
		LWC.getInstance().getPhysicalDatabase().registerProtection("Bob", "world", 10, 64, 20);
		Player admin = new Player("Admin");
		admin.setTargetBlock(new Block(() -> "world", 10, 64, 20, chest));
		server.dispatchCommand(admin, "laflost");
		Player bob = new Player("Bob");
		server.dispatchCommand(bob, "laffind");
		ItemStack[] held = bob.getInventory().getContents();
		System.out.println("Bob holds " + held[0] + " and " + held[1]);
		server.shutdown();
	}
}
