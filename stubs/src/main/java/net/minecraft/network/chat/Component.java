// Stand-in for Minecraft's Component: a text, literal or translated from the lang files, with its style.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }

    static MutableComponent m_237119_() { return new MutableComponent("", null, new Object[0]); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    /** The text as the game shows it: translated, arguments filled in, siblings appended. */
    String getString();

    Style m_7383_();

    List<Component> m_7360_();

    MutableComponent m_6881_();
}
