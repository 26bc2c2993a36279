// Stand-in for Minecraft's MutableComponent: a literal or translatable text with siblings and a style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    public Object[] getArgs() { return args; }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = style.m_131148_(TextColor.m_131266_(format.m_126665_()));
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder();
        if (literal != null) {
            text.append(literal);
        } else {
            String pattern = Language.getInstance().getOrDefault(key);
            Object[] shown = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
            }
            // Any java.util.Formatter pattern is filled here, and a bad one keeps the raw pattern;
            // Minecraft's translations accept only %s, %n$s and %%.
            try {
                text.append(String.format(pattern, shown));
            } catch (IllegalFormatException e) {
                text.append(pattern);
            }
        }
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }

    @Override public Style m_7383_() { return style; }

    @Override public List<Component> m_7360_() { return siblings; }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(literal, key, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    /**
     * Gives the shown text; Minecraft's MutableComponent.toString gives a debug form of its
     * contents, siblings and style.
     */
    @Override
    public String toString() { return getString(); }
}
