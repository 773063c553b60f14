// Stand-in for Bukkit's PlayerPickupItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerPickupItemEvent(Player getPlayer) {

    /**
     * Logs even for false and stores no cancel state, unlike Bukkit.
     */
    public void setCancelled(boolean cancelled) {
        getPlayer.getLocation().getWorld().log("pickup cancelled");
    }
}
