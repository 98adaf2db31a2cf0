/*
 * Listens for player deaths: each one suppresses the normal death message and shows a particle
 * burst where the player died. When another player made the kill, that killer gets a configured
 * reward item and the server announces the kill. Startup registers the listener and saves the
 * config.
 */
package lorrono.main;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public final Logger logger = Logger.getLogger("Minecraft");

	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Bundled default values are copied into the config and then written to disk.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	@EventHandler
	public void PDeath(PlayerDeathEvent e) { 
		if (e.getEntityType() == EntityType.PLAYER) {
			Player p = e.getEntity();
			// A null message suppresses the normal death broadcast.
			e.setDeathMessage(null);
			ParticleEffect.displayTileCrack(p.getLocation(), 152, (byte)0, 1, 1, 1, 100);
			if (p.getKiller() != null) {
				if (p.getKiller() instanceof Player) {
					// The Reward setting is read as a numeric item id.
					ItemStack reward = new ItemStack(Material.getMaterial(getConfig().getInt("Reward")));
					p.getKiller().getInventory().addItem(reward);
					Bukkit.broadcastMessage(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Lorrono PvP" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + p.getName() + " was killed by " + p.getKiller().getDisplayName() + "!");
				}
			}
		}
	}
}
