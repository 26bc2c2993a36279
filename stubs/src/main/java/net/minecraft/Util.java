// Stand-in for Minecraft's Util: the two make helpers the mod calls.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class Util {
    public static <T> T m_137469_(T object, Consumer<T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static <T> T m_137537_(Supplier<T> supplier) {
        return supplier.get();
    }
}
