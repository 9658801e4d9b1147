/*
 * Drives ClientEventHandler one END tick at a time against the shared client, checking which
 * sounds a RecordingPlayer receives. JUnit builds a new instance per test, so each test gets a
 * fresh handler and player, and the constructor clears any screen left behind. @BeforeAll loads
 * the mod once so the sound RegistryObjects resolve. Sleeps step past the time windows the tests
 * check.
 */
package org.evlarex.backpacksound.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.event.TickEvent;

import org.evlarex.backpacksound.Backpacksound;
import org.evlarex.backpacksound.RecordingPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientEventHandlerTest {
    private final Minecraft client = Minecraft.m_91087_();
    private final RecordingPlayer player = new RecordingPlayer();
    private final ClientEventHandler handler = new ClientEventHandler();

    ClientEventHandlerTest() {
        client.f_91074_ = player;
        client.f_91080_ = null;
    }

    @BeforeAll
    static void loadMod() throws Exception {
        Main.load(Backpacksound.class.getName());
    }

    /**
     * Clearing first means the result holds only this tick's sounds; it is the player's own list,
     * so the next call clears it too.
     */
    private List<String> tick() {
        player.played.clear();
        // The event goes straight to this test's handler, with no START phase before it as
        // Minecraft.tick would post.
        handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        return player.played;
    }

    private void setTemperature(String key, double value) {
        CompoundTag tag = new CompoundTag();
        tag.put(key, value);
        player.saveData.put("thermoo:temperature", tag);
    }

    @Test
    void inventoryOpenAndClosePlayTheirSoundsAndReopeningWithin300MsIsSilent() {
        // A fixed random value of 0.5 makes the checked volume and pitch repeatable.
        player.random = () -> 0.5f;
        client.f_91080_ = new InventoryScreen();
        assertEquals(List.of("backpack_open"), tick());
        assertEquals(0.7f, player.volume, 1e-6);
        assertEquals(1.0f, player.pitch, 1e-6);
        client.f_91080_ = null;
        assertEquals(List.of("backpack_close"), tick());
        client.f_91080_ = new InventoryScreen();
        assertEquals(List.of(), tick());
    }

    @Test
    void startPhaseAndMissingPlayerDoNothing() {
        client.f_91080_ = new InventoryScreen();
        handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // The tick without a player must not use up the opening: the next tick, with the player
        // back, still plays backpack_open.
        client.f_91074_ = null;
        tick();
        client.f_91074_ = player;
        assertEquals(List.of("backpack_open"), tick());
    }

    @Test
    void powderSnowPlaysTheFreezeSoundOnceWhileFrozen() throws InterruptedException {
        player.ticksFrozen = 1;
        assertEquals(List.of("player_freeze"), tick());
        // Still frozen after 1.1 s yet silent, so the sound marks becoming frozen rather than
        // repeating on a timer.
        Thread.sleep(1100);
        assertEquals(List.of(), tick());
    }

    @Test
    void thermooTemperatureFreezesOnlyWhenItCrossesBelowMinus4000() {
        setTemperature("other", -5000);
        assertEquals(List.of(), tick());
        player.saveData.clear();
        player.saveData.put("value", -5000.0);
        assertEquals(List.of(), tick());
        setTemperature("value", -3990);
        assertEquals(List.of(), tick());
        // From -3990 to -4010 the reading crosses -4000 downward and plays once; -4020 after it
        // stays below and is silent.
        setTemperature("value", -4010);
        assertEquals(List.of("player_freeze"), tick());
        setTemperature("value", -4020);
        assertEquals(List.of(), tick());
    }

    @Test
    void healthDropPlaysTheHurtSoundOnceIn500MsAndRiseIsSilent() {
        player.health = 25;
        assertEquals(List.of(), tick());
        player.health = 15;
        assertEquals(List.of("player_hurt"), tick());
        // A second drop, 15 to 10, right after the first falls inside the 500 ms window.
        player.health = 10;
        assertEquals(List.of(), tick());
    }

    @Test
    void hoveringANewSlotPlaysTheHoverSoundAndClosingForgetsTheSlot() throws InterruptedException {
        InventoryScreen screen = new InventoryScreen();
        screen.hoveredSlot = new Slot(3);
        client.f_91080_ = screen;
        assertEquals(List.of("backpack_open", "slot_hover"), tick());
        Thread.sleep(150);
        assertEquals(List.of(), tick());
        client.f_91080_ = null;
        tick();
        // The same Slot object hovered after closing and reopening plays again, so closing forgets
        // the remembered slot.
        client.f_91080_ = screen;
        assertTrue(tick().contains("slot_hover"));
        Thread.sleep(150);
        screen.hoveredSlot = null;
        assertEquals(List.of(), tick());
    }

    @Test
    void attackKeyPlaysTheAttackSoundOnceIn300Ms() {
        // This goes through MinecraftForge.EVENT_BUS, which the handler field never joins, so the
        // listener here is the one the mod registered when it was loaded.
        client.pressInteractionKey(false);
        assertEquals(List.of(), player.played);
        client.pressInteractionKey(true);
        client.pressInteractionKey(true);
        assertEquals(List.of("player_attack"), player.played);
    }
}
