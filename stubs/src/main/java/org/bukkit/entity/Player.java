// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public record Player(String getName, Location getLocation, ItemStack getItemInHand) {

    /**
     * Only logs; Bukkit's version replaces the held item.
     */
    public void setItemInHand(ItemStack item) {
        getLocation.getWorld().log(getName + " holds " + item.getAmount() + " " + item.getType());
    }

    public void sendMessage(String message) {
        getLocation.getWorld().log(getName + ": " + message);
    }
}
