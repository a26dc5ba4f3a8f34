// Stand-in for the Bukkit server: loads the plugin that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server
{
	private final JavaPlugin plugin;
	private final Set<String> commands;
	
	public Server(File pluginsFolder) throws Exception
	{
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin)Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")));
		commands = description.getConfigurationSection("commands").getKeys(false);
		plugin.onEnable();
	}
	
	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		// Needs the whole line to equal a command name and passes no arguments; Bukkit splits
		// arguments off at spaces.
		boolean done = commands.contains(commandLine) && plugin.onCommand(sender, () -> commandLine, commandLine, new String[0]);
		if (!done)
		{
			sender.sendMessage("/" + commandLine);
		}
		return done;
	}
	
	public BukkitScheduler getScheduler()
	{
		return plugin -> { };
	}
	
	public void shutdown()
	{
		plugin.onDisable();
	}
}
