/*
 * Watches client state once per tick and plays the mod's sounds on transitions: inventory opening
 * and closing, becoming frozen, losing health, and the cursor moving onto a new container slot. An
 * attack key press plays a separate sound. Each check compares the current tick with fields saved
 * on the previous tick, so one long-lived instance must see every tick in order. Most sounds are
 * rate-limited by comparing System.currentTimeMillis with a per-sound last-play time.
 */
package org.evlarex.backpacksound.client;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.evlarex.backpacksound.Backpacksound;
import org.evlarex.backpacksound.mixin.HandledScreenAccessor;

@OnlyIn(Dist.CLIENT)
public class ClientEventHandler {
    private boolean wasInventoryOpen = false;
    private long lastOpenPlayTime = 0;
    private static final long OPEN_COOLDOWN_MS = 300;

    private boolean wasFrozen = false;
    private long lastFreezePlayTime = 0;
    private static final long FREEZE_COOLDOWN_MS = 1000;

    private float lastHealth = 20.0f;
    private long lastHurtPlayTime = 0;
    private static final long HURT_COOLDOWN_MS = 500;

    private Optional<Slot> lastHoveredSlot = Optional.empty();
    private long lastHoverPlayTime = 0;
    private static final long HOVER_COOLDOWN_MS = 100;
    /**
     * Static, unlike the other timestamps, because handleAttack is static; the attack cooldown is
     * shared by every caller.
     */
    private static long lastAttackPlayTime = 0;
    private static final long ATTACK_COOLDOWN_MS = 300;

    /**
     * Starts at 0, which is above -4000, so the first tick can already count as entering the
     * extreme cold.
     */
    private double lastTemperature = 0; // 记录上一 tick 的温度

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in both START and END phases; handling only END keeps each check to once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft client = Minecraft.m_91087_();
        // Every check below dereferences the player, so nothing runs and no previous-tick state is
        // updated while it is null.
        if (client.f_91074_ == null) return;

        // --- 背包开启/关闭音效 ---
        boolean isInventoryOpen = client.f_91080_ instanceof InventoryScreen;
        // Edge-triggered: the open sound plays on the tick the inventory screen appears, and only
        // if more than 300 ms passed since the last one, so reopening within that window stays
        // silent.
        if (isInventoryOpen && !wasInventoryOpen) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastOpenPlayTime > OPEN_COOLDOWN_MS) {
                playBackpackOpenSound(client);
                lastOpenPlayTime = currentTime;
            }
        }
        // The close sound has no cooldown, and wasInventoryOpen is updated only after both checks
        // so each transition is seen exactly once.
        if (!isInventoryOpen && wasInventoryOpen) {
            playBackpackCloseSound(client);
        }
        wasInventoryOpen = isInventoryOpen;

        // --- 冻结状态（细雪或极寒）---
        boolean isFrozenByPowderSnow = client.f_91074_.m_146888_() > 0;

        // 获取当前温度（Thermoo）
        double currentTemperature = getThermooTemperature(client.f_91074_);
        boolean isCurrentlyBelow4000 = currentTemperature < -4000;
        // Only the crossing counts: a previous reading of -3990 and a current one of -4010 give
        // true for that tick, while staying at -4010 gives false on the next.
        boolean justEnteredBelow4000 = isCurrentlyBelow4000 && lastTemperature >= -4000;

        // The cold part is true for a single tick, so wasFrozen falls back on the next tick unless
        // the first condition holds, letting a later crossing trigger again after the 1000 ms
        // cooldown.
        boolean isFrozen = isFrozenByPowderSnow || justEnteredBelow4000;

        if (isFrozen && !wasFrozen) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastFreezePlayTime > FREEZE_COOLDOWN_MS) {
                playFreezeSound(client);
                lastFreezePlayTime = currentTime;
            }
        }
        wasFrozen = isFrozen;
        lastTemperature = currentTemperature; // 更新上一温度

        // --- 玩家受伤 ---
        float currentHealth = client.f_91074_.m_21223_();
        // Any drop from the last tick's value counts, for example 20.0 to 19.5; healing or steady
        // health only updates lastHealth.
        if (currentHealth < lastHealth) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastHurtPlayTime > HURT_COOLDOWN_MS) {
                playHurtSound(client);
                lastHurtPlayTime = currentTime;
            }
        }
        lastHealth = currentHealth;

        // --- 物品栏悬停 ---
        if (client.f_91080_ instanceof AbstractContainerScreen<?> handledScreen) {
            HandledScreenAccessor accessor = (HandledScreenAccessor) handledScreen;
            Slot hoveredSlot = accessor.getFocusedSlot();
            Optional<Slot> currentHovered = Optional.ofNullable(hoveredSlot);

            // Optional.equals compares the wrapped slots with equals, so two empty values are
            // equal, and leaving a slot only logs and never plays a sound.
            if (!currentHovered.equals(lastHoveredSlot)) {
                if (currentHovered.isPresent()) {
                    System.out.println("[BackpackSound] 悬停到新格子: " + currentHovered.get().f_40219_);
                } else {
                    System.out.println("[BackpackSound] 离开格子");
                }
            }

            if (currentHovered.isPresent() && !currentHovered.equals(lastHoveredSlot)) {
                long currentTime = System.currentTimeMillis();
                // Sweeping across slots faster than 100 ms plays at most one sound per 100 ms,
                // while lastHoveredSlot still tracks every slot.
                if (currentTime - lastHoverPlayTime > HOVER_COOLDOWN_MS) {
                    System.out.println("[BackpackSound] 触发悬停声音！");
                    playHoverSound(client);
                    lastHoverPlayTime = currentTime;
                }
            }
            lastHoveredSlot = currentHovered;
        } else {
            if (lastHoveredSlot.isPresent()) {
                System.out.println("[BackpackSound] 关闭容器，重置悬停状态");
            }
            // Clearing here makes the first slot hovered after any container reopens count as new.
            lastHoveredSlot = Optional.empty();
        }
    }

    /**
     * Serializes the player into a fresh tag through m_7380_ and reads "value" from the nested
     * "thermoo:temperature" compound. A missing key or any exception yields 0, which is never
     * below -4000, so absent data cannot trigger the cold sound.
     */
    private double getThermooTemperature(Player player) {
        try {
            CompoundTag nbt = new CompoundTag();
            player.m_7380_(nbt);

            // 尝试直接读取，检查键是否存在
            if (!nbt.m_128441_("thermoo:temperature")) return 0;

            CompoundTag tempNbt = nbt.m_128469_("thermoo:temperature");
            // 检查 "value" 是否存在
            if (!tempNbt.m_128441_("value")) return 0;

            return tempNbt.m_128459_("value");
        } catch (Exception e) {
            // 静默忽略任何异常
            return 0;
        }
    }

    // ---------- 声音播放方法 ----------
    private void playBackpackOpenSound(Minecraft client) {
        // Volume and pitch each use their own random draw; a draw of 0.5 gives volume 0.7 * 1.0 =
        // 0.7 and pitch 1.0 * 1.0 = 1.0. The other play methods follow this pattern with their own
        // base values and spread.
        float vol = 0.7f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
        float pitch = 1.0f * (0.95f + client.f_91074_.m_217043_().m_188501_() * 0.1f);
        client.f_91074_.m_5496_(Backpacksound.BACKPACK_OPEN.get(), vol, pitch);
    }

    // 关闭背包音效（更低音量和稍低音调）
    private void playBackpackCloseSound(Minecraft client) {
        float vol = 0.5f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
        float pitch = 0.9f * (0.95f + client.f_91074_.m_217043_().m_188501_() * 0.1f);
        client.f_91074_.m_5496_(Backpacksound.BACKPACK_CLOSE.get(), vol, pitch);
    }

    private void playFreezeSound(Minecraft client) {
        float vol = 0.6f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
        float pitch = 1.0f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
        client.f_91074_.m_5496_(Backpacksound.PLAYER_FREEZE.get(), vol, pitch);
        System.out.println("[BackpackSound] 触发冻结声音 (细雪或温度 < -4000)"); // 调试信息
    }

    private void playHurtSound(Minecraft client) {
        float vol = 0.8f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
        float pitch = 1.0f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
        client.f_91074_.m_5496_(Backpacksound.PLAYER_HURT.get(), vol, pitch);
    }

    private void playHoverSound(Minecraft client) {
        float vol = 0.4f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
        float pitch = 1.2f * (0.95f + client.f_91074_.m_217043_().m_188501_() * 0.1f);
        client.f_91074_.m_5496_(Backpacksound.SLOT_HOVER.get(), vol, pitch);
        System.out.println("[BackpackSound] 实际播放悬停声音"); // 调试信息
    }

    @SubscribeEvent
    public void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
        if (event.isAttack()) handleAttack(Minecraft.m_91087_());
    }

    public static void handleAttack(Minecraft client) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastAttackPlayTime > ATTACK_COOLDOWN_MS) {
            // The null check sits inside the cooldown test, so a missing player returns before
            // lastAttackPlayTime is updated and the next press is tested afresh.
            if (client.f_91074_ == null) return;
            float vol = 0.8f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
            float pitch = 1.0f * (0.9f + client.f_91074_.m_217043_().m_188501_() * 0.2f);
            client.f_91074_.m_5496_(Backpacksound.PLAYER_ATTACK.get(), vol, pitch);
            System.out.println("[BackpackSound] 播放攻击声音");
            lastAttackPlayTime = currentTime;
        }
    }
}
