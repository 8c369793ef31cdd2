// Stand-in for Bukkit's Location, in a flat world: stone below y 64, air from there up.
package org.bukkit;

public class Location {
	double x, y, z;
	float pitch;

	public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public double getX() { return x; }
	public double getZ() { return z; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public Block getBlock() { return new Block(); }
	public Location subtract(double x, double y, double z) { return add(-x, -y, -z); }
	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public Location clone() { Location copy = new Location(x, y, z); copy.pitch = pitch; return copy; }
	/**
	 * Gives only "x y z pitch p", unlike Bukkit's Location{world=…,x=…} form.
	 */
	public String toString() { return x + " " + y + " " + z + " pitch " + pitch; }

	public class Block {
		public Material getType() { return y < 64 ? Material.STONE : Material.AIR; }
	}
}
