/*
 * Replaces the printing sound call with a record, so tests can read back which sounds played, in
 * order, and the volume and pitch of the last one.
 */
package org.evlarex.backpacksound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;

/** Keeps the path of each sound played. */
public class RecordingPlayer extends Player {
    public final List<String> played = new ArrayList<>();
    public float volume, pitch;

    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        played.add(sound.id().path());
        this.volume = volume;
        this.pitch = pitch;
    }
}
