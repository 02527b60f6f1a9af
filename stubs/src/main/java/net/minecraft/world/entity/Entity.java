// Stand-in: Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public class Entity {
	EntityType<?> type;
	Level level;
	double x, y, z;
	public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
	public double distanceToSqr(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
	/**
	 * Also adds a text line to the level's event list, which Minecraft does not keep.
	 */
	public void kill(ServerLevel level) { level.entities.remove(this); level.events.add("killed " + this); }
	public String toString() { return type + String.format(" at %.1f %.1f %.1f", x, y, z); }
}
