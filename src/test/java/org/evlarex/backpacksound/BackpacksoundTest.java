package org.evlarex.backpacksound;

import static org.evlarex.backpacksound.Backpacksound.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    private static final List<RegistryObject<SoundEvent>> SOUNDS =
            List.of(BACKPACK_OPEN, BACKPACK_CLOSE, PLAYER_FREEZE, PLAYER_HURT, SLOT_HOVER, PLAYER_ATTACK);

    @Test
    void loadingRegistersEachSoundAndJoinsTheTickHandler() {
        assertThrows(IllegalStateException.class, BACKPACK_OPEN::get);
        new Backpacksound();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());

        List<String> names = List.of("backpack_open", "backpack_close", "player_freeze", "player_hurt", "slot_hover", "player_attack");
        for (int i = 0; i < names.size(); i++) {
            ResourceLocation id = new ResourceLocation("backpacksound", names.get(i));
            assertEquals(id, SOUNDS.get(i).get().id());
            assertSame(SOUNDS.get(i).get(), ForgeRegistries.SOUND_EVENTS.get(id));
        }

        RecordingPlayer player = new RecordingPlayer();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91080_ = new InventoryScreen();
        Minecraft.m_91087_().tick();
        assertEquals(List.of("backpack_open"), player.played);
    }

    @Test
    void eachSoundHasItsSoundsJsonEntryAndItsOgg() {
        JsonObject json = new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/assets/backpacksound/sounds.json"))).getAsJsonObject();
        assertEquals(SOUNDS.size(), json.entrySet().size());
        for (RegistryObject<SoundEvent> sound : SOUNDS) {
            String name = sound.id.path();
            assertEquals(sound.id.toString(), json.getAsJsonObject(name).getAsJsonArray("sounds").get(0).getAsString());
            assertNotNull(getClass().getResource("/assets/backpacksound/sounds/" + name + ".ogg"), name);
        }
    }
}
