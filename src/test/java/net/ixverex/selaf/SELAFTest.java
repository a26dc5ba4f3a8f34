/*
 * Drives the plugin's laflost and laffind commands through the stubbed server and LWC store. Each
 * test gets a fresh JUnit temporary folder, but the LWC store is one static instance shared by all
 * tests, and each test uses its own x coordinates. The lose helper aims an admin at a block in
 * world w at y and z zero and runs laflost on it.
 */
package net.ixverex.selaf;

import static org.junit.Assert.*;

import com.griefcraft.lwc.LWC;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.block.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SELAFTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final LWC db = LWC.getInstance().getPhysicalDatabase();
	private final ItemStack dirt = new ItemStack("DIRT", 5);
	private final Player bob = new Player("Bob");
	
	private void lose(Server server, BlockState state, int x)
	{
		Player admin = new Player("Admin");
		admin.setTargetBlock(new Block(() -> "w", x, 0, 0, state));
		server.dispatchCommand(admin, "laflost");
	}
	
	@Test
	public void protectedChestIsFoundByItsOwnerAfterRestart() throws Exception
	{
		Server server = new Server(folder.getRoot());
		assertTrue(new File(folder.getRoot(), "LostAndFound/config.yml").exists());
		Chest chest = new Chest();
		chest.getInventory().setContents(new ItemStack[] {dirt});
		// No protection is registered at x=1 yet, so this laflost must leave the dirt in the
		// chest.
		lose(server, chest, 1);
		db.registerProtection("Bob", "w", 2, 0, 0);
		// A protected block that is not a chest must keep its protection.
		lose(server, new BlockState() {}, 2);
		assertSame(dirt, chest.getInventory().getContents()[0]);
		assertNotNull(db.loadProtection("w", 2, 0, 0));
		// The owner is spelled BOB, yet Bob later receives the dirt, so owners are matched without
		// regard to case.
		db.registerProtection("BOB", "w", 1, 0, 0);
		lose(server, chest, 1);
		assertNull(chest.getInventory().getContents()[0]);
		assertNull(db.loadProtection("w", 1, 0, 0));
		server.shutdown();
		// A new server on the same folder must still hand back the dirt after the first one shut
		// down.
		new Server(folder.getRoot()).dispatchCommand(bob, "laffind");
		assertEquals(dirt, bob.getInventory().getContents()[0]);
	}
	
	@Test
	public void doubleChestIsFoundAsRoomAllows() throws Exception
	{
		Server server = new Server(folder.getRoot());
		DoubleChest chest = new DoubleChest();
		chest.getLeftSide().getInventory().setContents(new ItemStack[] {new ItemStack("STONE", 1)});
		chest.getRightSide().getInventory().setContents(new ItemStack[] {null, dirt});
		db.registerProtection("Bob", "w", 3, 0, 0);
		lose(server, chest, 3);
		assertNull(chest.getRightSide().getInventory().getContents()[1]);
		assertNull(db.loadProtection("w", 3, 0, 0));
		// Only slot 0 is free among the 36 slots that firstEmpty scans, so just one lost stack
		// fits.
		ItemStack[] full = new ItemStack[36];
		Arrays.fill(full, 1, 36, dirt);
		bob.getInventory().setContents(full);
		server.dispatchCommand(bob, "laffind");
		assertEquals(-1, bob.getInventory().firstEmpty());
		bob.getInventory().clear();
		server.dispatchCommand(bob, "laffind");
		// The first find handed over the left side's stone, so the dirt waits until this second
		// find.
		assertEquals(dirt, bob.getInventory().getContents()[0]);
		bob.getInventory().clear();
		server.dispatchCommand(bob, "laffind");
		assertNull(bob.getInventory().getContents()[0]);
	}
	
	@Test
	public void consoleRunsLafAlone() throws Exception
	{
		Server server = new Server(folder.getRoot());
		CommandSender console = new CommandSender("CONSOLE");
		assertTrue(server.dispatchCommand(console, "laf"));
		assertFalse(server.dispatchCommand(console, "laffind"));
		assertFalse(server.dispatchCommand(bob, "laf"));
	}
}
