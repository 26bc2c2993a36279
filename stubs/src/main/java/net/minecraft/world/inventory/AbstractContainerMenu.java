// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots, data values and the listeners told of their changes.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();
    private final List<int[]> lastData = new ArrayList<>();
    private final List<ContainerListener> listeners = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int f_38840_;
    private int stateId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        // A null menu type comes back as null in this stub; the game throws
        // UnsupportedOperationException instead.
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        // The game also stores the slot's index within the menu on the slot itself; this stub
        // keeps no such index.
        f_38839_.add(slot);
        lastSlots.add(ItemStack.f_41583_);
        return slot;
    }

    protected void m_38884_(ContainerData values) {
        data.add(values);
        lastData.add(new int[values.m_6499_()]);
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public int m_182425_() {
        return stateId;
    }

    public int m_182424_() {
        stateId = stateId + 1 & 32767;
        return stateId;
    }

    public void m_38893_(ContainerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            m_38946_();
        }
    }

    public void m_6199_(Container container) {
        m_38946_();
    }

    /** Tells every listener of each slot and data value that changed since the last broadcast. */
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = f_38839_.get(i).m_7993_();
            if (!same(lastSlots.get(i), now)) {
                ItemStack copy = now.m_41777_();
                lastSlots.set(i, copy);
                m_182424_();
                for (ContainerListener listener : List.copyOf(listeners)) {
                    listener.m_7934_(this, i, copy);
                }
            }
        }
        int id = 0;
        for (int d = 0; d < data.size(); d++) {
            for (int j = 0; j < data.get(d).m_6499_(); j++, id++) {
                int value = data.get(d).m_6413_(j);
                if (lastData.get(d)[j] != value) {
                    lastData.get(d)[j] = value;
                    for (ContainerListener listener : List.copyOf(listeners)) {
                        listener.m_142153_(this, id, value);
                    }
                }
            }
        }
    }

    private static boolean same(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) {
            return a.m_41619_() == b.m_41619_();
        }
        return ItemStack.m_41728_(a, b) && a.m_41613_() == b.m_41613_();
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /** Moves as much of the stack as fits into slots start..end-1, merging before filling empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.m_7993_();
                if (pass == 0 && !here.m_41619_() && ItemStack.m_41728_(here, stack)) {
                    int n = Math.min(stack.m_41613_(), slot.m_5866_(here) - here.m_41613_());
                    if (n > 0) {
                        here.m_41764_(here.m_41613_() + n);
                        stack.m_41774_(n);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && here.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
