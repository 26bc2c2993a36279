// Stand-in for Minecraft's Player: inventory, cooldowns, abilities, game mode, messages and drops.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    private final String name;
    /** Stand-in only: the system messages the player was sent. */
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return abilities.f_35937_; }

    /** Stand-in only: switches between creative and survival. */
    public void setCreative(boolean creative) {
        abilities.f_35937_ = creative;
        abilities.f_35934_ = creative;
        abilities.f_35935_ = creative;
    }

    @Override public Component m_7755_() { return Component.m_237113_(name); }
    @Override public String typeId() { return "minecraft:player"; }
    /**
     * The game's eye height changes with pose, lower when crouching or swimming; this stub always
     * gives the standing value.
     */
    @Override public float m_20192_() { return 1.62F; }
    @Override public void m_213846_(Component message) { messages.add(message); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /** Throws the selected stack, unless its item refuses to be dropped by this player. */
    public boolean m_182294_(boolean fullStack) {
        ItemStack selected = inventory.m_36056_();
        if (selected.m_41619_() || !selected.m_41720_().onDroppedByPlayer(selected, this)) {
            return false;
        }
        ItemStack thrown = inventory.m_7407_(inventory.f_35977_, fullStack ? selected.m_41613_() : 1);
        return m_36176_(thrown, true) != null;
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // This stub ignores includeThrowerName and sets no pickup delay, thrower or throw motion,
        // all of which the game's drop sets on the entity.
        ItemEntity entity = new ItemEntity(level, m_20185_(), m_146892_().f_82480_ - 0.3, m_20189_(), stack);
        if (!level.f_46443_) {
            level.m_7967_(entity);
        }
        return entity;
    }

    /** On death every stack of the inventory falls to the ground (the game's rules without keepInventory). */
    @Override
    protected void dropEquipment() {
        // This stub never reads the keepInventory rule, and items with curse of vanishing drop
        // too, where the game destroys them.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            m_36176_(inventory.m_8016_(i), true);
        }
    }

    @Override
    public void m_8119_() {
        cooldowns.m_41518_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_()) {
                stack.m_41720_().m_6883_(stack, level, this, i, i == inventory.f_35977_);
            }
        }
        super.m_8119_();
    }
}
