// Stand-in for Minecraft's AbstractContainerScreen; it implements the accessor that Mixin would.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.Slot;

import org.evlarex.backpacksound.mixin.HandledScreenAccessor;

public abstract class AbstractContainerScreen<T> extends Screen implements HandledScreenAccessor {
    public Slot hoveredSlot;

    @Override
    public Slot getFocusedSlot() {
        return hoveredSlot;
    }
}
