package org.evlarex.backpacksound.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.evlarex.backpacksound.Backpacksound;
import org.evlarex.backpacksound.RecordingPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientEventHandlerTest {
    private final Minecraft client = Minecraft.m_91087_();
    private final RecordingPlayer player = new RecordingPlayer();

    ClientEventHandlerTest() {
        client.f_91074_ = player;
        client.f_91080_ = null;
    }

    @BeforeAll
    static void loadMod() throws Exception {
        Main.load(Backpacksound.class.getName());
    }

    @Test
    void attackKeyPlaysTheAttackSoundOnceIn300Ms() {
        client.pressInteractionKey(false);
        assertEquals(List.of(), player.played);
        client.pressInteractionKey(true);
        client.pressInteractionKey(true);
        assertEquals(List.of("backpacksound:player_attack"), player.played);
    }
}
