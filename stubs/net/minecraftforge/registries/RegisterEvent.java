// Stand-in for Forge's RegisterEvent: posted on the mod bus once the mod is constructed.
package net.minecraftforge.registries;

public class RegisterEvent {
}
