/*
 * Holds surprise actions that either drop items or spawn falling blocks at a location; each public
 * method is one independent surprise that takes the origin location and a player. Every drop or
 * spawn goes into the player's world, not necessarily the Location's own world. Several surprises
 * read a Min/Max pair under SurpriseSettings and pass it to CalculationUtils.getRandomNumber to
 * pick an item count. Apart from the config and calculator references taken at construction, no
 * state is kept between calls.
 */
package me.cylanor.superluckyblock.surprises;

import me.cylanor.superluckyblock.SuperLuckyBlock;
import me.cylanor.superluckyblock.utils.CalculationUtils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.Plugin;

public class DroppingSurprises {
	
	/**
	 * The plugin and its config object are captured once when the object is built, so
	 * SuperLuckyBlock.getPlugin() must already return the running plugin then; the individual
	 * values are re-read on each call.
	 */
	private Plugin plugin = SuperLuckyBlock.getPlugin();
    private FileConfiguration config = plugin.getConfig();
    private CalculationUtils calc = new CalculationUtils();
	
    /**
     * Spawns a falling iron block centered over the origin block and 10 blocks above it: for block
     * (4, 64, -3) the spawn point is (4.5, 74.5, -2.5). MaterialData is the deprecated way to name
     * the block type, which is why the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
	public void IronBlock(Location l, Player p) {   	
    	Location loc = new Location(p.getWorld(), (l.getBlockX() + 0.5), (l.getBlockY() + 10.5), (l.getBlockZ() + 0.5));
    	p.getWorld().spawnFallingBlock(loc, new MaterialData(Material.IRON_BLOCK));
    }
    
    /**
     * Same placement as IronBlock, using a gold block.
     */
    @SuppressWarnings("deprecation")
	public void GoldBlock(Location l, Player p) {    	
    	Location loc = new Location(p.getWorld(), (l.getBlockX() + 0.5), (l.getBlockY() + 10.5), (l.getBlockZ() + 0.5));
    	p.getWorld().spawnFallingBlock(loc, new MaterialData(Material.GOLD_BLOCK));	
    }
    
    /**
     * Always drops one enchanting table. The lapis count is drawn from MinLapisDrop..MaxLapisDrop
     * before DropLapisBlock is checked, so the draw happens even when lapis is switched off.
     */
    public void EnchantmentItems(Location l, Player p) {
    	int RandomNumber = calc.getRandomNumber(config.getInt("SurpriseSettings.EnchantmentItems.MinLapisDrop"),
    			config.getInt("SurpriseSettings.EnchantmentItems.MaxLapisDrop")); 
    	
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.ENCHANTMENT_TABLE));
    	if (config.getBoolean("SurpriseSettings.EnchantmentItems.DropLapisBlock")) {
    		// A count of zero or below drops nothing; each lapis block is its own one-item stack.
    		for(int i = 0; i < RandomNumber; i++) {
	    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.LAPIS_BLOCK));
	    	}
    	}
    }
    
    /**
     * Drops one of each diamond tool as separate stacks; the other tool-set methods follow the
     * same pattern with other materials.
     */
    public void DiamondTools(Location l, Player p) {
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_AXE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_SWORD));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_SPADE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_HOE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIAMOND_PICKAXE));
    }
    
    public void IronTools(Location l, Player p) {
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_AXE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_SWORD));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_SPADE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_HOE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.IRON_PICKAXE));
    }
    
    public void GoldTools(Location l, Player p) {    	
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_AXE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_SWORD));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_SPADE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_HOE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLD_PICKAXE));	   	
    }
    
    public void StoneTools(Location l, Player p) {
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_AXE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_SWORD));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_SPADE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_HOE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.STONE_PICKAXE));
    }
    
    /**
     * One dropItemNaturally call per obsidian item, with the count taken from Obsidian
     * MinDrop..MaxDrop.
     */
    public void Obsidian(Location l, Player p) {
    	int RandomNumber = calc.getRandomNumber(config.getInt("SurpriseSettings.Obsidian.MinDrop"),
    			config.getInt("SurpriseSettings.Obsidian.MaxDrop"));
    	
    	for(int i = 0; i < RandomNumber; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.OBSIDIAN));
    	}
    }
    
    /**
     * The food material is resolved from FoodType by name on every iteration. Material.valueOf
     * throws IllegalArgumentException for a name that is not an exact enum constant. When the
     * count is zero the lookup never runs, so a bad name only fails once something is actually
     * dropped.
     */
    public void Food(Location l, Player p) {
    	int RandomNumber = calc.getRandomNumber(config.getInt("SurpriseSettings.Food.MinDrop"),
    			config.getInt("SurpriseSettings.Food.MaxDrop"));
    	
    	for(int i = 0; i < RandomNumber; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.valueOf(config.getString("SurpriseSettings.Food.FoodType"))));
    	}
    }
    
    /**
     * Draws three independent counts from the same MinDropPerItem..MaxDropPerItem range, one each
     * for dirt, cobblestone and wool, so the three piles can differ in size.
     */
    public void RandomBlocks(Location l, Player p) {
    	int RandomNumber1 = calc.getRandomNumber(config.getInt("SurpriseSettings.RandomBlocks.MinDropPerItem"),
    			config.getInt("SurpriseSettings.RandomBlocks.MaxDropPerItem")); 
    	int RandomNumber2 = calc.getRandomNumber(config.getInt("SurpriseSettings.RandomBlocks.MinDropPerItem"),
    			config.getInt("SurpriseSettings.RandomBlocks.MaxDropPerItem"));
    	int RandomNumber3 = calc.getRandomNumber(config.getInt("SurpriseSettings.RandomBlocks.MinDropPerItem"),
    			config.getInt("SurpriseSettings.RandomBlocks.MaxDropPerItem"));
    	
    	for(int i = 0; i < RandomNumber1; i++) {    		
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.DIRT));  	
    	}
    	
    	for(int i = 0; i < RandomNumber2; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.COBBLESTONE));
    	}
    	
    	for(int i = 0; i < RandomNumber3; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOL));
    	}
    }
    
    public void WoodenTools(Location l, Player p) {
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_AXE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_SWORD));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_SPADE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_HOE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.WOOD_PICKAXE));
    }
    
    /**
     * Fixed count of five golden apples; nothing is read from config.
     */
    public void GoldenApples(Location l, Player p) {
    	for(int i = 0; i < 5; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.GOLDEN_APPLE));
    	}
    }
    
    /**
     * Drops TNT as items, not primed TNT; the count comes from TNTItems MinDrop..MaxDrop.
     */
    public void TNTItems(Location l, Player p) {
    	int RandomNumber = calc.getRandomNumber(config.getInt("SurpriseSettings.TNTItems.MinDrop"),
    			config.getInt("SurpriseSettings.TNTItems.MaxDrop"));
    	
    	for(int i = 0; i < RandomNumber; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.TNT));
    	}
    }
    
    /**
     * Drops 32 single rail items, then one minecart.
     */
    public void MineCart(Location l, Player p) {
    	for(int i = 0; i < 32; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.RAILS));
    	}
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.MINECART));
    }
    
    /**
     * The chest line appears twice, so two chests drop alongside the crafting table and the
     * furnace.
     */
    public void UsefulBlocks(Location l, Player p) {
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.WORKBENCH));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.FURNACE));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.CHEST));
    	p.getWorld().dropItemNaturally(l, new ItemStack(Material.CHEST));
    }
    
    /**
     * Fixed count of sixteen single slime blocks.
     */
    public void SlimeBlocks(Location l, Player p) {
    	for(int i = 0; i < 16; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.SLIME_BLOCK));
    	}
    }
    
    /**
     * Same placement as IronBlock, ten blocks above the block center, using a diamond block.
     */
    @SuppressWarnings("deprecation")
	public void DiamondBlock(Location l, Player p) {    	
    	Location loc = new Location(p.getWorld(), (l.getBlockX() + 0.5), (l.getBlockY() + 10.5), (l.getBlockZ() + 0.5));
    	p.getWorld().spawnFallingBlock(loc, new MaterialData(Material.DIAMOND_BLOCK));   	
    } 
    
    /**
     * Drops five item kinds in a row along x, one block above the origin: redstone at x-2, emerald
     * at x-1, diamond at x, gold ingot at x+1 and iron ingot at x+2. The passes of 3, 2 and 1 give
     * six of each. Unlike the falling-block spawns, these points use the block corner without a
     * +0.5 offset.
     */
    public void Materials(Location l, Player p) {
    	int lx = l.getBlockX(), ly = l.getBlockY(), lz = l.getBlockZ();
    	World w = p.getWorld();
    	
    	for(int i = 0; i < 3; i++) {
	    	p.getWorld().dropItemNaturally(new Location(w, lx, ly + 1, lz), new ItemStack(Material.DIAMOND));
	        p.getWorld().dropItemNaturally(new Location(w, lx - 1, ly + 1, lz), new ItemStack(Material.EMERALD));
	        p.getWorld().dropItemNaturally(new Location(w, lx + 1, ly + 1, lz), new ItemStack(Material.GOLD_INGOT));
	        p.getWorld().dropItemNaturally(new Location(w, lx + 2, ly + 1, lz), new ItemStack(Material.IRON_INGOT));
	        p.getWorld().dropItemNaturally(new Location(w, lx - 2, ly + 1, lz), new ItemStack(Material.REDSTONE));
    	}
    	for(int i = 0; i < 2; i++) {
    		p.getWorld().dropItemNaturally(new Location(w, lx - 2, ly + 1, lz), new ItemStack(Material.REDSTONE));
	        p.getWorld().dropItemNaturally(new Location(w, lx + 1, ly + 1, lz), new ItemStack(Material.GOLD_INGOT));
	        p.getWorld().dropItemNaturally(new Location(w, lx, ly + 1, lz), new ItemStack(Material.DIAMOND));
	        p.getWorld().dropItemNaturally(new Location(w, lx - 1, ly + 1, lz), new ItemStack(Material.EMERALD));
	        p.getWorld().dropItemNaturally(new Location(w, lx + 2, ly + 1, lz), new ItemStack(Material.IRON_INGOT));
    	}
    	p.getWorld().dropItemNaturally(new Location(w, lx, ly + 1, lz), new ItemStack(Material.DIAMOND));
        p.getWorld().dropItemNaturally(new Location(w, lx + 2, ly + 1, lz), new ItemStack(Material.IRON_INGOT));
        p.getWorld().dropItemNaturally(new Location(w, lx - 2, ly + 1, lz), new ItemStack(Material.REDSTONE));
        p.getWorld().dropItemNaturally(new Location(w, lx - 1, ly + 1, lz), new ItemStack(Material.EMERALD));
        p.getWorld().dropItemNaturally(new Location(w, lx + 1, ly + 1, lz), new ItemStack(Material.GOLD_INGOT));
    }
    
    /**
     * addEnchantment throws IllegalArgumentException when a level is out of the enchantment's
     * range or the enchantment does not fit the item. Every level used here is within the vanilla
     * maximum for a bow.
     */
    public void LuckyBow(Location l, Player p) {
    	ItemStack bow = new ItemStack(Material.BOW);
    	
    	bow.addEnchantment(Enchantment.ARROW_DAMAGE, 4);
    	bow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
    	bow.addEnchantment(Enchantment.ARROW_FIRE, 1);
    	bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
    	bow.addEnchantment(Enchantment.DURABILITY, 3);
    	
    	p.getWorld().dropItemNaturally(l, bow);   	
    }
    
    /**
     * Same rule as LuckyBow: raising any level above its maximum makes addEnchantment throw before
     * the sword is dropped.
     */
    public void LuckySword(Location l, Player p) {
    	ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
    	
    	sword.addEnchantment(Enchantment.DAMAGE_ALL, 4);
    	sword.addEnchantment(Enchantment.KNOCKBACK, 2);
    	sword.addEnchantment(Enchantment.FIRE_ASPECT, 2);
    	sword.addEnchantment(Enchantment.DURABILITY, 3);
    	
    	p.getWorld().dropItemNaturally(l, sword);   	
    }
    
    /**
     * Each of these levels is already the highest that addEnchantment accepts for that
     * enchantment.
     */
    public void LuckyPickaxe(Location l, Player p) {
    	ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
    	
    	pickaxe.addEnchantment(Enchantment.DIG_SPEED, 5);
    	pickaxe.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
    	pickaxe.addEnchantment(Enchantment.DURABILITY, 3);

    	p.getWorld().dropItemNaturally(l, pickaxe);   	
    }
    
    /**
     * Fixed count of 32 single rotten flesh items at the origin.
     */
    public void RottenFlesh(Location l, Player p) {
    	for(int i = 0; i < 32; i++) {
    		p.getWorld().dropItemNaturally(l, new ItemStack(Material.ROTTEN_FLESH));
    	}
    }
}
