// Stand-in for Minecraft's NonNullList: a fixed-size list that holds a default in place of null.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
    }

    @Override public E get(int index) { return list.get(index); }
    /**
     * A null is stored as the default here, unlike Minecraft's list, which throws on null.
     */
    @Override public E set(int index, E value) { return list.set(index, value == null ? defaultValue : value); }
    @Override public int size() { return list.size(); }

    @Override
    public void clear() { Collections.fill(list, defaultValue); }
}
