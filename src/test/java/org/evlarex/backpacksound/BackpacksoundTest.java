package org.evlarex.backpacksound;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BackpacksoundTest {
    @Test
    void loadingRegistersEachSoundAndJoinsTheTickHandler() {
        assertThrows(IllegalStateException.class, Backpacksound.BACKPACK_OPEN::get);
        new Backpacksound();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());

        List<RegistryObject<SoundEvent>> sounds = List.of(Backpacksound.BACKPACK_OPEN, Backpacksound.BACKPACK_CLOSE,
                Backpacksound.PLAYER_FREEZE, Backpacksound.PLAYER_HURT, Backpacksound.SLOT_HOVER, Backpacksound.PLAYER_ATTACK);
        List<String> names = List.of("backpack_open", "backpack_close", "player_freeze", "player_hurt", "slot_hover", "player_attack");
        for (int i = 0; i < names.size(); i++) {
            ResourceLocation id = new ResourceLocation("backpacksound", names.get(i));
            assertEquals(id, sounds.get(i).get().id());
            assertSame(sounds.get(i).get(), ForgeRegistries.SOUND_EVENTS.get(id));
        }

        RecordingPlayer player = new RecordingPlayer();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91080_ = new InventoryScreen();
        Minecraft.m_91087_().tick();
        assertEquals(List.of("backpacksound:backpack_open"), player.played);
    }
}
