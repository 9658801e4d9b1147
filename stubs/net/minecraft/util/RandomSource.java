// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

public interface RandomSource {
    /** A float from 0 up to 1. */
    float m_188501_();
}
