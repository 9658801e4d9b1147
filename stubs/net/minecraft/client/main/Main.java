// Stand-in for the game's launcher: loads the mod named on the command line, then turns each line
// of standard input into a player action and one client tick.
package net.minecraft.client.main;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        load(args[0]);
        Minecraft client = Minecraft.m_91087_();
        Player player = client.f_91074_ = new Player();
        Map<Integer, Slot> slots = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "open" -> client.f_91080_ = new InventoryScreen();
                    case "close" -> client.f_91080_ = null;
                    case "hover" -> ((AbstractContainerScreen<?>) client.f_91080_).hoveredSlot =
                            words.length > 1 ? slots.computeIfAbsent(Integer.parseInt(words[1]), Slot::new) : null;
                    case "health" -> player.health = Float.parseFloat(words[1]);
                    case "freeze" -> player.ticksFrozen = Integer.parseInt(words[1]);
                    case "temp" -> {
                        CompoundTag tag = new CompoundTag();
                        tag.put("value", Double.parseDouble(words[1]));
                        player.saveData.put("thermoo:temperature", tag);
                    }
                    case "attack" -> client.pressInteractionKey(true);
                    case "tick", "" -> { }
                    default -> System.out.println("Unknown action: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println(line + ": " + e);
            }
            client.tick();
            Thread.sleep(50);
        }
    }

    /**
     * Builds the mod through its public no-argument constructor and posts one RegisterEvent on the
     * mod bus; Forge fires RegisterEvent once per registry.
     */
    public static void load(String modClass) throws Exception {
        Class.forName(modClass).getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }
}
