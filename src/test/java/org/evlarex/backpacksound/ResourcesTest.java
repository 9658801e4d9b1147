package org.evlarex.backpacksound;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ResourcesTest {
    @Test
    void eachRegisteredSoundHasItsSoundsJsonEntryAndItsOgg() throws Exception {
        Main.load(Backpacksound.class.getName());
        JsonObject sounds = new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/assets/backpacksound/sounds.json"))).getAsJsonObject();
        assertEquals(sounds.entrySet().size(), ForgeRegistries.SOUND_EVENTS.size());
        for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.keySet()) {
            assertEquals(id.toString(), sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds").get(0).getAsString());
            assertNotNull(getClass().getResource("/assets/backpacksound/sounds/" + id.path() + ".ogg"), id.path());
        }
    }
}
