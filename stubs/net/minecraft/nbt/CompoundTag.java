// Stand-in for Minecraft's CompoundTag: keys to numbers and nested compounds.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    public CompoundTag m_128469_(String key) {
        return get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public double m_128459_(String key) {
        return get(key) instanceof Number number ? number.doubleValue() : 0;
    }
}
