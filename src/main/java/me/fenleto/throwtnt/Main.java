/*
 * Lets a player throw held TNT by right-clicking air: one TNT leaves the stack, flies as a dropped
 * item and explodes where it lies 90 ticks later. A name-keyed lock shared by both handlers allows
 * one throw at a time and blocks that player's pickups, while scheduled countdown tasks play
 * warnings and then clear the lock.
 */
package me.fenleto.throwtnt;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        this.getServer().getPluginManager().registerEvents(this, this);
    }

    // Players who currently have a thrown TNT in flight
    HashMap<String, Boolean> bakkeTnt = new HashMap<>();

    @EventHandler
    public void throwItemEvent(PlayerInteractEvent e) {
        if (e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
            final ItemStack item = e.getPlayer().getItemInHand();
            final Player p = e.getPlayer();
            final Location loc = p.getLocation();
            if (item.getType().equals(Material.TNT)) {
                // Only true is ever stored, and the lock ends by removing the key.
                if (!bakkeTnt.containsKey(p.getName()) || bakkeTnt.get(p.getName()) == false) {
                    item.setAmount(item.getAmount() - 1);
                    final Entity drop = loc.getWorld().dropItemNaturally(p.getLocation(), new ItemStack(Material.TNT));
                    // getDirection is a unit vector, so the drop flies toward where the player
                    // looks.
                    drop.setVelocity(loc.getDirection().multiply(1));
                    e.getPlayer().setItemInHand(item);
                    bakkeTnt.put(p.getName(), true);
                    new BukkitRunnable() {

                        @Override
                        public void run() {
                            // Reads the drop's position when the task runs, so the blast follows
                            // wherever the item landed.
                            loc.getWorld().createExplosion(drop.getLocation(), 3.0F);
                        }
                    }.runTaskLater(this, 90);

                    // Countdown sounds; the last step releases the player's throw lock
                    for (int i = 6; i > 0; i--) {
                        // Step i runs after 20*i ticks: pitch 0.5 at 20, 40 and 60, pitch 0.8 at
                        // 80 just before the blast at 90, nothing at 100, and the lock clears at
                        // 120.
                        final int step = i;
                        new BukkitRunnable() {

                            @Override
                            public void run() {
                                if (step == 4) {
                                    loc.getWorld().playSound(drop.getLocation(), Sound.NOTE_PLING, 3.0F, 0.8F);
                                } else if (step <= 4) {
                                    loc.getWorld().playSound(drop.getLocation(), Sound.NOTE_PLING, 3.0F, 0.5F);
                                }

                                if (step == 6) {
                                    bakkeTnt.remove(p.getName());
                                }
                            }
                        }.runTaskLater(this, 20 * i);
                    }

                } else {
                    // Reached within 120 ticks of the player's last throw, and the held stack is
                    // left untouched.
                    p.sendMessage("§cYou can only throw one TNT at once!");
                }

            }
        }

    }

    @EventHandler
    public void onItemPickup(PlayerPickupItemEvent e) {
        Player p = e.getPlayer();
        // Cancels pickups of any item while the lock is set, including the thrower's own TNT.
        if (bakkeTnt.containsKey(p.getName()) && bakkeTnt.get(p.getName()) == true) {
            e.setCancelled(true);
        }
    }

}
