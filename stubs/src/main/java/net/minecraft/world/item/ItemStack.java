// Stand-in for Minecraft's ItemStack: an item with its count, damage, enchantments and tag.
package net.minecraft.world.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private Entity entityRepresentation;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int amount) { m_41764_(count + amount); }
    public void m_41774_(int amount) { m_41764_(count - amount); }
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_41777_();
        if (!m_41619_()) {
            split.m_41764_(taken);
            m_41774_(taken);
        }
        return split;
    }

    public int m_41741_() { return m_41720_().m_41459_(); }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }
    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public int m_41776_() { return m_41720_().getMaxDamage(this); }
    public int m_41773_() { return m_41720_().getDamage(this); }
    public void m_41721_(int damage) { m_41720_().setDamage(this, damage); }
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0 && !(tag != null && tag.m_128471_("Unbreakable")); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }

    /** Adds damage to a damageable stack; true when it reached its maximum and breaks. */
    public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
        // Random and player go unused in this stub, while Minecraft's hurt lets Unbreaking cancel
        // points of damage and fires the durability-changed trigger for a server player.
        if (!m_41763_() || amount <= 0) {
            return false;
        }
        int damage = m_41773_() + amount;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Forge's ItemStack, no damageItem hook on the item changes the amount, and a
        // player who breaks the item gets no broken-item stat.
        if (entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_()) {
            return;
        }
        if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public void m_41663_(Enchantment enchantment, int level) {
        // Enchantments are kept as a compound from id to level, while Minecraft keeps a list of
        // entries that each hold an id and a level.
        CompoundTag enchantments = m_41784_().m_128469_("Enchantments");
        enchantments.m_128405_(enchantment.getId(), level);
        tag.m_128365_("Enchantments", enchantments);
    }

    public boolean m_41793_() { return tag != null && tag.m_128441_("Enchantments"); }

    public Component m_41786_() { return m_41720_().m_7626_(this); }

    @Nullable public Entity m_41609_() { return entityRepresentation; }
    public void m_41636_(@Nullable Entity entity) { this.entityRepresentation = entity; }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
        // Count is written as an int here, while Minecraft writes it as a byte.
        out.m_128405_("Count", m_41613_());
        if (tag != null) {
            out.m_128365_("tag", tag.m_6426_());
        }
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7745_(
                in.m_128441_("id") ? new net.minecraft.resources.ResourceLocation(in.m_128461_("id")) : null);
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) {
            stack.tag = in.m_128469_("tag").m_6426_();
        }
        return stack;
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
