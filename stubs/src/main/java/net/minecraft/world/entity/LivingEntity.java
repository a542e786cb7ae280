// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private float health = 20;

	public LivingEntity(Level level) { super(level); }
	public float m_21223_() { return health; }
	/**
	 * Stores any value here, while Minecraft clamps health between 0 and the maximum.
	 */
	public void m_21153_(float health) { this.health = health; }
}
