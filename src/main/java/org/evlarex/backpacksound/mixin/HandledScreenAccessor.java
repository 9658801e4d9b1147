/*
 * Mixin accessor exposing the hoveredSlot field of AbstractContainerScreen, so ClientEventHandler
 * can read the slot under the cursor.
 */
package org.evlarex.backpacksound.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface HandledScreenAccessor {
    @Accessor("hoveredSlot")
    Slot getFocusedSlot();
}
