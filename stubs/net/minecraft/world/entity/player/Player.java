// Stand-in for Minecraft's Player. There is no sound engine here: a played sound prints a line.
package net.minecraft.world.entity.player;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;

public class Player {
    /**
     * Tests set these fields directly; Minecraft's Player keeps frozen ticks and health in synced
     * entity data.
     */
    public int ticksFrozen;
    public float health = 20;
    public final CompoundTag saveData = new CompoundTag();
    public RandomSource random = new Random()::nextFloat;

    public int m_146888_() {
        return ticksFrozen;
    }

    public float m_21223_() {
        return health;
    }

    public void m_7380_(CompoundTag tag) {
        tag.putAll(saveData);
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        System.out.printf("[Player] plays %s volume %.2f pitch %.2f%n", sound.id(), volume, pitch);
    }
}
