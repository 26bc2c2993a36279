// Stand-in for Minecraft's Inventory: a player's 36 main slots, 4 armour slots and offhand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** Puts the stack into a matching stack, then an empty main slot; false when it does not fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (ItemStack held : f_35974_) {
            if (!held.m_41619_() && ItemStack.m_41728_(held, stack) && held.m_41613_() < held.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                held.m_41769_(moved);
                stack.m_41774_(moved);
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }
        return false;
    }

    private record Place(NonNullList<ItemStack> list, int index) {}

    /** The compartment (main, armour, offhand) that holds a combined slot number, and the index in it. */
    private Place place(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                return new Place(list, slot);
            }
            slot -= list.size();
        }
        return null;
    }

    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() { return compartments.stream().flatMap(List::stream).allMatch(ItemStack::m_41619_); }

    @Override
    public ItemStack m_8020_(int slot) {
        Place place = place(slot);
        return place == null ? ItemStack.f_41583_ : place.list().get(place.index());
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || amount <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = stack.m_41620_(amount);
        if (stack.m_41619_()) {
            m_6836_(slot, ItemStack.f_41583_);
        }
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        Place place = place(slot);
        if (place != null) {
            place.list().set(place.index(), stack);
        }
    }

    @Override public void m_6596_() { }
    /**
     * Always true here, whereas the game refuses a player that is removed or too far away.
     */
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { compartments.forEach(NonNullList::clear); }
}
