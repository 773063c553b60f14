// Stands in for a Minecraft server, its plug-in manager and its one world.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Server {

    public static List<String> log = new ArrayList<>();
    private final HashMap<Long, List<Runnable>> tasks = new HashMap<>();
    private long tick;
    private Listener listener;

    /**
     * Returns the server itself, unlike Bukkit, which returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * Keeps only the latest listener and ignores the plugin, unlike Bukkit, which keeps every
     * registered listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listener = listener;
    }

    public void callEvent(Object event) throws Exception {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
                m.invoke(listener, event);
            }
        }
    }

    public void runTaskLater(Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, t -> new ArrayList<>()).add(task);
    }

    public void tick(int n) {
        for (; n > 0; n--) {
            tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run);
        }
    }

    public Entity dropItemNaturally(Location loc, ItemStack item) {
        log("drop " + item.getType());
        return new Entity(loc);
    }

    public void createExplosion(Location loc, float power) {
        log("explosion " + power);
    }

    /**
     * Only logs sound and pitch, ignoring location and volume, unlike Bukkit, which plays it to
     * nearby players.
     */
    public void playSound(Location loc, Sound sound, float volume, float pitch) {
        log(sound + " " + pitch);
    }

    public void log(String line) {
        log.add(tick + " " + line);
    }

    public static void main(String[] args) throws Exception {
        String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes());
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: *(\\S+).*", "$1"))
                .getDeclaredConstructor().newInstance();
        Server server = new Server();
        plugin.server = server;
        plugin.onEnable();
        ItemStack tnt = new ItemStack(Material.TNT);
        tnt.setAmount(2);
        Player steve = new Player("Steve", new Location(server, new Vector(0, 0, 1)), tnt);
        for (Action action : List.of(Action.RIGHT_CLICK_BLOCK, Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_AIR)) {
            server.callEvent(new PlayerInteractEvent(steve, action));
        }
        for (int ticks : List.of(119, 1)) {
            server.tick(ticks);
            server.callEvent(new PlayerPickupItemEvent(steve));
        }
        log.forEach(System.out::println);
    }
}
