// Stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

public class InputEvent {
    /** Posted when the attack, use or pick-block key is pressed. */
    public record InteractionKeyMappingTriggered(boolean isAttack) {
    }
}
