// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public record Entity(Location getLocation) {

    /**
     * Only logs; Bukkit moves the entity.
     */
    public void setVelocity(Vector velocity) {
        getLocation.getWorld().log("velocity " + velocity);
    }
}
