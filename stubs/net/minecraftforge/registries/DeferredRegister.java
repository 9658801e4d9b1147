// Stand-in for Forge's DeferredRegister: puts its entries into the registry when its bus posts
// RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private Map<ResourceLocation, T> registry;
    private String modid;
    private final Map<RegistryObject<T>, Supplier<T>> entries = new LinkedHashMap<>();

    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) {
        DeferredRegister<T> register = new DeferredRegister<>();
        register.registry = registry;
        register.modid = modid;
        return register;
    }

    public RegistryObject<T> register(String name, Supplier<T> supplier) {
        RegistryObject<T> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.register(this);
    }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) {
        // Fills every entry on any RegisterEvent; Forge's DeferredRegister registers only when the
        // event is for its own registry.
        entries.forEach((object, supplier) -> registry.put(object.id, object.value = supplier.get()));
    }
}
