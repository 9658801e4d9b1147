/*
 * Checks the mod's startup and its bundled sound assets. The first test puts a player and an open
 * inventory screen on the shared client. It then constructs the mod once as a dedicated server and
 * once through Main.load as a client. It expects all six sounds registered under their ids, and
 * one tick to play backpack_open exactly once. The second test reads sounds.json and the .ogg
 * files from the classpath.
 */
package org.evlarex.backpacksound;

import static org.evlarex.backpacksound.Backpacksound.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.main.Main;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BackpacksoundTest {
    private static final List<RegistryObject<SoundEvent>> SOUNDS =
            List.of(BACKPACK_OPEN, BACKPACK_CLOSE, PLAYER_FREEZE, PLAYER_HURT, SLOT_HOVER, PLAYER_ATTACK);

    @Test
    void loadingRegistersEachSoundAndJoinsTheTickHandlerOnTheClientOnly() throws Exception {
        // Values exist only after RegisterEvent is posted, so this holds only while nothing
        // earlier in the same JVM has loaded the mod.
        assertThrows(IllegalStateException.class, BACKPACK_OPEN::get);
        RecordingPlayer player = new RecordingPlayer();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91080_ = new InventoryScreen();
        // The single sound expected after the tick shows that this server-side construction added
        // no tick handler.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new Backpacksound();
        FMLEnvironment.dist = Dist.CLIENT;
        Main.load(Backpacksound.class.getName());

        for (RegistryObject<SoundEvent> sound : SOUNDS) {
            assertEquals(sound.id, sound.get().id());
            assertSame(sound.get(), ForgeRegistries.SOUND_EVENTS.get(sound.id));
        }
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
            // The key is the id's path, and the first listed sound must be the whole id as
            // ResourceLocation prints it, namespace:path.
            assertEquals(sound.id.toString(), json.getAsJsonObject(name).getAsJsonArray("sounds").get(0).getAsString());
            assertNotNull(getClass().getResource("/assets/backpacksound/sounds/" + name + ".ogg"), name);
        }
    }
}
