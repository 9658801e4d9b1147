// Stand-in for Minecraft's Slot: f_40219_ is its index in its menu.
package net.minecraft.world.inventory;

public class Slot {
    public final int f_40219_;

    public Slot(int index) {
        f_40219_ = index;
    }
}
