/*
 * Holds surprises that spawn entities, place blocks or change the world around a location. Each
 * method takes the origin and a player, acts in the player's world, and runs independently of the
 * others. Several of them build flying mobs by mounting a rider on a bat that is silenced and
 * given very long invisibility, so only the rider shows.
 */
package me.cylanor.superluckyblock.surprises;

import me.cylanor.superluckyblock.SuperLuckyBlock;
import me.cylanor.superluckyblock.utils.CalculationUtils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpawningSurprises {
	private Plugin plugin = SuperLuckyBlock.getPlugin();
    private FileConfiguration config = plugin.getConfig();
    private CalculationUtils calc = new CalculationUtils();
    
    /**
     * Spawns three primed TNT five blocks up. The x offsets +1.5, +0.5 and -1.5 put them at the
     * centers of blocks x+1, x and x-2; for x = 10 that gives 11.5, 10.5 and 8.5.
     */
    public void PrimedTNT(Location l, Player p) {
    	Location loc1 = new Location(p.getWorld(), (l.getBlockX() + 1.5), (l.getBlockY() + 5.5), (l.getBlockZ() + 0.5));
    	Location loc2 = new Location(p.getWorld(), (l.getBlockX() + 0.5), (l.getBlockY() + 5.5), (l.getBlockZ() + 0.5));
    	Location loc3 = new Location(p.getWorld(), (l.getBlockX() - 1.5), (l.getBlockY() + 5.5), (l.getBlockZ() + 0.5));
    	p.getWorld().spawnEntity(loc1, EntityType.PRIMED_TNT);
    	p.getWorld().spawnEntity(loc2, EntityType.PRIMED_TNT);
    	p.getWorld().spawnEntity(loc3, EntityType.PRIMED_TNT);  	
    }
    
    /**
     * Replaces the origin block and one block on each side along x with lava, at the origin's own
     * height.
     */
    public void Lava(Location l, Player p) {
    	Location loc1 = new Location(p.getWorld(), (l.getBlockX() + 1), (l.getBlockY()), (l.getBlockZ()));
    	Location loc2 = new Location(p.getWorld(), (l.getBlockX()), (l.getBlockY()), (l.getBlockZ()));
    	Location loc3 = new Location(p.getWorld(), (l.getBlockX() - 1), (l.getBlockY()), (l.getBlockZ()));  	
		p.getWorld().getBlockAt(loc1).setType(Material.LAVA);
		p.getWorld().getBlockAt(loc2).setType(Material.LAVA);
		p.getWorld().getBlockAt(loc3).setType(Material.LAVA);
    }
    
    /**
     * The cast to LivingEntity is needed for addPotionEffect. Only the bat is made invisible, for
     * 10000000 ticks, so the skeleton riding it stays visible.
     */
    public void FlyingSkeletons(Location l, Player p) {
		for(int i = 0; i < 6; i++) {
			    World world = p.getWorld();
			    LivingEntity bat = (LivingEntity) world.spawnEntity(l, EntityType.BAT);
			    Entity  skeleton = world.spawnEntity(l, EntityType.SKELETON);
			    bat.addPassenger(skeleton);
			    bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10000000, 2));
			    bat.setSilent(true);
		}
    }
    
    /**
     * Uses the same bat mount as FlyingSkeletons, with eight primed TNT riders whose fuses keep
     * running while carried.
     */
    public void FlyingTNT(Location l, Player p) {
    	for(int i = 0; i < 8; i++) {
	    	World world = p.getWorld();
	    	LivingEntity bat = (LivingEntity) world.spawnEntity(l, EntityType.BAT);
	    	Entity  primedtnt =  world.spawnEntity(l, EntityType.PRIMED_TNT);
	    	bat.addPassenger(primedtnt);
	    	bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10000000, 2));
	        bat.setSilent(true);
    	}
    }
    
    /**
     * The explosion power is a random int from MinExplosionPower..MaxExplosionPower, widened to
     * float for createExplosion.
     */
    public void Explosion(Location l, Player p) {
    	int MinPower = config.getInt("SurpriseSettings.Explosion.MinExplosionPower");
    	int MaxPower = config.getInt("SurpriseSettings.Explosion.MaxExplosionPower");   	
    	p.getWorld().createExplosion(l, calc.getRandomNumber(MinPower, MaxPower));
    }
    
    public void Zombies(Location l, Player p) {
    	// Blindness lasts 30 ticks, which is 1.5 seconds at 20 ticks per second, with amplifier 2.
    	p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 30, 2));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_SWORD));
    	if (config.getBoolean("SurpriseSettings.Zombies.SetNight")) {
    		// setTime changes the time for the whole world, so it affects every player in it, not
    		// just p.
    		p.getWorld().setTime(13000);
    	}
    	// Each loop covers x offsets -2 to +1, which is four zombies. The three rows at z+1, z and
    	// z-1 give twelve zombies at the origin's height.
    	for (int i = -2; i < 2;i++) {
    		p.getWorld().spawnEntity(new Location(p.getWorld(), (l.getBlockX() + i), (l.getBlockY()), (l.getBlockZ() + 1)), EntityType.ZOMBIE);
    	}
    	for (int i = -2; i < 2;i++) {
    		p.getWorld().spawnEntity(new Location(p.getWorld(), (l.getBlockX() + i), (l.getBlockY()), (l.getBlockZ())), EntityType.ZOMBIE);
    	}
    	for (int i = -2; i < 2;i++) {
    		p.getWorld().spawnEntity(new Location(p.getWorld(), (l.getBlockX() + i), (l.getBlockY()), (l.getBlockZ() - 1)), EntityType.ZOMBIE);
    	}
    }
    
    /**
     * Turns the origin block into a redstone block, then drops a TNT block from 30 blocks above
     * the center of that same column.
     */
    @SuppressWarnings("deprecation")
	public void FallingTNT(Location l, Player p) {   	
    	Location loc = new Location(p.getWorld(), (l.getBlockX() + 0.5), (l.getBlockY() + 30.5), (l.getBlockZ() + 0.5));
    	p.getWorld().getBlockAt(l).setType(Material.REDSTONE_BLOCK);
    	p.getWorld().spawnFallingBlock(loc, new MaterialData(Material.TNT));    
    }
    
    public void VillagerTower(Location l, Player p) {
    	Entity vilager1 = p.getWorld().spawnEntity(l, EntityType.VILLAGER);
    	Entity vilager2 = p.getWorld().spawnEntity(l, EntityType.VILLAGER);
    	Entity vilager3 = p.getWorld().spawnEntity(l, EntityType.VILLAGER);
    	Entity vilager4 = p.getWorld().spawnEntity(l, EntityType.VILLAGER);
    	Entity vilager5 = p.getWorld().spawnEntity(l, EntityType.VILLAGER);
    	// Each villager carries the next, so villager1 forms the bottom of a five-high stack.
    	vilager1.addPassenger(vilager2);
    	vilager2.addPassenger(vilager3);
    	vilager3.addPassenger(vilager4);
    	vilager4.addPassenger(vilager5);
    	
    	// 32 emeralds drop at the origin along with the tower.
    	for(int i = 0; i < 32; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.EMERALD));
    	}
    }
    
    /**
     * Builds a single bat carrying a witch, set up the same way as one FlyingSkeletons iteration.
     */
    public void FlyingWitch(Location l, Player p) {
	    World world = p.getWorld();
        LivingEntity bat = (LivingEntity) world.spawnEntity(l, EntityType.BAT);
        Entity  witch = world.spawnEntity(l, EntityType.WITCH);
        bat.addPassenger(witch);
        bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10000000, 2));
		bat.setSilent(true);
    }
}
