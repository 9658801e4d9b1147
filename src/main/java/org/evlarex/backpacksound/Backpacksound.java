/*
 * Registers six custom sound events through a deferred register tied to the mod event bus and,
 * under the client dist only, subscribes ClientEventHandler to the Forge event bus so it can play
 * them. The static RegistryObject fields are created during class initialization, before the
 * constructor runs, so every sound is queued before SOUND_EVENTS is attached to the bus.
 */
package org.evlarex.backpacksound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evlarex.backpacksound.client.ClientEventHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Backpacksound.MOD_ID)
public class Backpacksound {
    public static final String MOD_ID = "backpacksound";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);

    /**
     * Each holder only resolves through get() once Forge has fired registration;
     * ClientEventHandler calls get() only at the moment a sound plays.
     */
    public static final RegistryObject<SoundEvent> BACKPACK_OPEN =
            registerSound("backpack_open");

    // 背包关闭音效
    public static final RegistryObject<SoundEvent> BACKPACK_CLOSE =
            registerSound("backpack_close");

    public static final RegistryObject<SoundEvent> PLAYER_FREEZE =
            registerSound("player_freeze");

    public static final RegistryObject<SoundEvent> PLAYER_HURT =
            registerSound("player_hurt");
    public static final RegistryObject<SoundEvent> SLOT_HOVER =
            registerSound("slot_hover");

    public static final RegistryObject<SoundEvent> PLAYER_ATTACK =
            registerSound("player_attack");

    public Backpacksound() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册到 Forge
        SOUND_EVENTS.register(modEventBus);

        // 客户端事件
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
        }

        LOGGER.info("Backpack Sound Mod loaded for Forge!");
    }

    private static RegistryObject<SoundEvent> registerSound(String name) {
        ResourceLocation id = new ResourceLocation(MOD_ID, name);
        // The supplier defers creating the event until registration, and the id uses the mod
        // namespace, so "backpack_open" becomes backpacksound:backpack_open.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }
}
