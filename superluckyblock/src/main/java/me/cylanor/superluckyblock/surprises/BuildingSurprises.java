/*
 * Builds one of two fixed traps by rewriting blocks around a given point in a Bukkit world, and
 * keeps no state between calls. Each method takes the world and the point as boxed integers and
 * adds fixed offsets to them. It then calls setType on the block at each offset in a set order:
 * plane z-1 first, then z, then z+1, and within each plane from the lowest layer upward. Neither
 * method reads the blocks it replaces or returns a value, so whatever stood at those positions is
 * overwritten with no record of it.
 */
package me.cylanor.superluckyblock.surprises;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Has no fields and declares no constructor, so any instance behaves like any other. Callers
 * create one only to reach the two instance methods, whose results depend on nothing but their
 * arguments.
 */
public class BuildingSurprises {
	
	/**
	 * Encases a 3 by 3 by 4 box centred on column (x, z), running from y-1 up to y+2. It has an
	 * obsidian floor at y-1 and an obsidian roof at y+2, with an obsidian ring at y and a glass
	 * ring at y+1 around a two-block water column at (x, y, z) and (x, y+1, z). For example, with
	 * x=10, y=64, z=5 the box covers x 9..11, y 63..66 and z 4..6, and water sits at (10,64,5) and
	 * (10,65,5). A null coordinate throws NullPointerException when the first line unboxes it,
	 * before any block changes.
	 */
	public void ObsidianCage(World w, Integer x, Integer y, Integer z) {
	    // Back plane z-1 is solid wall from bottom to top. Each int offset widens to double for
	    // the Location constructor, and getBlockAt then resolves the block at those coordinates.
	    w.getBlockAt(new Location(w,x-1,y-1,z-1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x,y-1,z-1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x+1,y-1,z-1)).setType(Material.OBSIDIAN);
  	    // Row y of the back plane is obsidian across all three columns, so the lower water block
  	    // is sealed on this side.
  	    w.getBlockAt(new Location(w,x-1,y,z-1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x,y,z-1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x+1,y,z-1)).setType(Material.OBSIDIAN);
  	    // The glass row at y+1 is level with the upper water block, so that block is the part of
  	    // the inside that can be seen through the walls.
  	    w.getBlockAt(new Location(w,x-1,y+1,z-1)).setType(Material.GLASS);
  	    w.getBlockAt(new Location(w,x,y+1,z-1)).setType(Material.GLASS);
  	    w.getBlockAt(new Location(w,x+1,y+1,z-1)).setType(Material.GLASS);
  	    // Row y+2 of this plane is part of the roof, which is obsidian over the whole 3 by 3 top.
  	    w.getBlockAt(new Location(w,x-1,y+2,z-1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x,y+2,z-1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x+1,y+2,z-1)).setType(Material.OBSIDIAN);
	    
  	    // Middle plane z holds the only positions that are not wall. Its centre column at y and
  	    // y+1 is kept for water, while x-1 and x+1 form the side walls in the same obsidian and
  	    // glass pattern as the outer planes.
  	    w.getBlockAt(new Location(w,x-1,y-1,z)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x,y-1,z)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x+1,y-1,z)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x-1,y,z)).setType(Material.OBSIDIAN);
  	    // Water is placed while plane z+1 has not been written yet. The later writes to z+1 set
  	    // those positions to obsidian and glass whatever they hold, so the final layout of the box
  	    // does not depend on this order.
  	    w.getBlockAt(new Location(w,x,y,z)).setType(Material.WATER);
  	    w.getBlockAt(new Location(w,x+1,y,z)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x-1,y+1,z)).setType(Material.GLASS);
  	    // The second water block stacks on the first, making the inside two blocks tall. The roof
  	    // block at (x, y+2, z), written next, closes it from above.
  	    w.getBlockAt(new Location(w,x,y+1,z)).setType(Material.WATER);
  	    w.getBlockAt(new Location(w,x+1,y+1,z)).setType(Material.GLASS);
  	    w.getBlockAt(new Location(w,x-1,y+2,z)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x,y+2,z)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x+1,y+2,z)).setType(Material.OBSIDIAN);
  	    
	    // Front plane z+1 is identical to plane z-1 and completes the enclosure. Once it is
	    // written, the only non-solid positions in the box are the two water blocks.
	    w.getBlockAt(new Location(w,x-1,y-1,z+1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x,y-1,z+1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x+1,y-1,z+1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x-1,y,z+1)).setType(Material.OBSIDIAN);
  	    // The centre of row y here is the last wall next to the lower water block; with it, all
  	    // four sides of that block are obsidian.
  	    w.getBlockAt(new Location(w,x,y,z+1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x+1,y,z+1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x-1,y+1,z+1)).setType(Material.GLASS);
  	    w.getBlockAt(new Location(w,x,y+1,z+1)).setType(Material.GLASS);
  	    w.getBlockAt(new Location(w,x+1,y+1,z+1)).setType(Material.GLASS);
  	    w.getBlockAt(new Location(w,x-1,y+2,z+1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x,y+2,z+1)).setType(Material.OBSIDIAN);
  	    w.getBlockAt(new Location(w,x+1,y+2,z+1)).setType(Material.OBSIDIAN);
	}
	/**
	 * Clears a 3 by 3 shaft centred on column (x, z) from y+2 down to y-20, puts a WEB layer at
	 * y-21 beneath it and LAVA at y-22 below that. Exactly 225 positions change (25 layers of 9
	 * blocks). Blocks around the shaft, including those beside the lava, keep whatever type they
	 * had. For example, with y=64 the lava is at 42, the WEB at 43, and air fills 44 through 66,
	 * which is twenty-three layers.
	 */
	public void LavaHole(World w, Integer x, Integer y, Integer z) {
		// Each plane is written from the bottom up: lava, then WEB, then the air layers. The lava
		// and WEB are therefore in place in a plane before the shaft above them is opened.
		w.getBlockAt(new Location(w,x-1,y-22,z-1)).setType(Material.LAVA);
  	    w.getBlockAt(new Location(w,x,y-22,z-1)).setType(Material.LAVA);
  	    w.getBlockAt(new Location(w,x+1,y-22,z-1)).setType(Material.LAVA);
  	    // WEB lies directly on the lava layer, between it and the cleared shaft, so anything
  	    // moving down the shaft meets the WEB row before the lava.
  	    w.getBlockAt(new Location(w,x-1,y-21,z-1)).setType(Material.WEB);
  	    w.getBlockAt(new Location(w,x,y-21,z-1)).setType(Material.WEB);
  	    w.getBlockAt(new Location(w,x+1,y-21,z-1)).setType(Material.WEB);
  	    
  	    // The air run goes from y-20 up to y+2 in steps of one with no gaps, so the cleared column
  	    // is continuous. Changing its depth means moving the lava and WEB offsets as well, since
  	    // they sit exactly two and one below the lowest air layer.
  	    w.getBlockAt(new Location(w,x-1,y-20,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-20,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-20,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-19,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-19,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-19,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-18,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-18,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-18,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-17,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-17,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-17,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-16,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-16,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-16,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-15,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-15,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-15,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-14,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-14,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-14,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-13,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-13,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-13,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-12,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-12,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-12,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-11,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-11,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-11,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-10,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-10,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-10,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-9,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-9,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-9,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-8,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-8,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-8,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-7,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-7,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-7,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-6,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-6,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-6,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-5,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-5,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-5,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-4,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-4,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-4,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-3,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-3,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-3,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-2,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-2,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-2,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-1,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-1,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-1,z-1)).setType(Material.AIR);
  	    // Layer y, which holds the given point, is cleared along with the layers below it. The
  	    // writes that follow also clear y+1 and y+2, so the shaft opens above the point as well as
  	    // beneath it.
  	    w.getBlockAt(new Location(w,x-1,y,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y+1,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y+1,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y+1,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y+2,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y+2,z-1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y+2,z-1)).setType(Material.AIR);
  	    
  	    // Centre plane z repeats the same lava, WEB and air stack as plane z-1, at the same
  	    // heights.
  	    w.getBlockAt(new Location(w,x-1,y-22,z)).setType(Material.LAVA);
  	    w.getBlockAt(new Location(w,x,y-22,z)).setType(Material.LAVA);
  	    w.getBlockAt(new Location(w,x+1,y-22,z)).setType(Material.LAVA);
  	  	w.getBlockAt(new Location(w,x-1,y-21,z)).setType(Material.WEB);
  	    w.getBlockAt(new Location(w,x,y-21,z)).setType(Material.WEB);
  	    w.getBlockAt(new Location(w,x+1,y-21,z)).setType(Material.WEB);
  	    
  	    w.getBlockAt(new Location(w,x-1,y-20,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-20,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-20,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-19,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-19,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-19,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-18,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-18,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-18,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-17,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-17,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-17,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-16,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-16,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-16,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-15,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-15,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-15,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-14,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-14,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-14,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-13,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-13,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-13,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-12,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-12,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-12,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-11,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-11,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-11,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-10,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-10,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-10,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-9,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-9,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-9,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-8,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-8,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-8,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-7,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-7,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-7,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-6,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-6,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-6,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-5,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-5,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-5,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-4,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-4,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-4,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-3,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-3,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-3,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-2,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-2,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-2,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-1,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-1,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-1,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y,z)).setType(Material.AIR);
  	    // The given point itself becomes air here, so no block remains at (x, y, z) once this
  	    // plane is done.
  	    w.getBlockAt(new Location(w,x,y,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y+1,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y+1,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y+1,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y+2,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y+2,z)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y+2,z)).setType(Material.AIR);
  	    
  	    // Front plane z+1 is the third and last copy of the stack. Once it is written, all nine
  	    // columns hold lava, WEB and air at the same heights.
  	    w.getBlockAt(new Location(w,x-1,y-22,z+1)).setType(Material.LAVA);
  	    w.getBlockAt(new Location(w,x,y-22,z+1)).setType(Material.LAVA);
  	    w.getBlockAt(new Location(w,x+1,y-22,z+1)).setType(Material.LAVA);
  	    w.getBlockAt(new Location(w,x-1,y-21,z+1)).setType(Material.WEB);
  	    w.getBlockAt(new Location(w,x,y-21,z+1)).setType(Material.WEB);
  	    w.getBlockAt(new Location(w,x+1,y-21,z+1)).setType(Material.WEB);
  	    
  	    // The air run in this plane mirrors the ones in planes z-1 and z, from y-20 up to y+2.
  	    w.getBlockAt(new Location(w,x-1,y-20,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-20,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-20,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-19,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-19,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-19,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-18,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-18,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-18,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-17,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-17,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-17,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-16,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-16,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-16,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-15,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-15,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-15,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-14,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-14,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-14,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-13,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-13,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-13,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-12,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-12,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-12,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-11,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-11,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-11,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-10,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-10,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-10,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-9,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-9,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-9,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-8,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-8,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-8,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-7,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-7,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-7,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-6,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-6,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-6,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-5,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-5,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-5,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-4,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-4,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-4,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-3,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-3,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-3,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-2,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-2,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-2,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y-1,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y-1,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y-1,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x-1,y+1,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y+1,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y+1,z+1)).setType(Material.AIR);
  	    // Layer y+2 of this plane holds the last writes of the method; no block above y+2 is
  	    // changed.
  	    w.getBlockAt(new Location(w,x-1,y+2,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x,y+2,z+1)).setType(Material.AIR);
  	    w.getBlockAt(new Location(w,x+1,y+2,z+1)).setType(Material.AIR);
	}

}
