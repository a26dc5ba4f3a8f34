// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	private Server server;
	private File configFile;
	private YamlConfiguration config;
	
	public void init(Server server, File dataFolder)
	{
		this.server = server;
		dataFolder.mkdirs();
		configFile = new File(dataFolder, "config.yml");
	}
	
	public Server getServer()
	{
		return server;
	}
	
	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getName());
	}
	
	public YamlConfiguration getConfig()
	{
		if (config == null)
		{
			// Reads the file alone; Bukkit also adds the jar's config.yml as defaults.
			config = YamlConfiguration.loadConfiguration(configFile);
		}
		return config;
	}
	
	public void saveConfig()
	{
		try
		{
			getConfig().save(configFile);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	public void saveDefaultConfig()
	{
		if (!configFile.exists())
		{
			// Re-saves the parsed resource; Bukkit copies the file as is.
			config = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));
			saveConfig();
		}
	}
	
	public abstract void onEnable();
	
	public abstract void onDisable();
	
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
