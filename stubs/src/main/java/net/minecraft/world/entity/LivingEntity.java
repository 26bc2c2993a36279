// Stand-in for Minecraft's LivingEntity: an entity with equipment, hands, health, falls and death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

/**
 * Keeps equipment in a map and health as a plain float starting at 20, whereas the game's
 * LivingEntity leaves slot access to subclasses and bounds health by its max-health attribute.
 */
public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final RandomSource random = RandomSource.m_216327_();
    private float health = 20.0F;
    /** Stand-in only: the hands whose item broke, as the game broadcasts them. */
    public final List<InteractionHand> brokenHands = new ArrayList<>();

    protected LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /**
     * Always the main hand here, whereas the game returns the hand that is in use.
     */
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }
    public void m_21190_(InteractionHand hand) { brokenHands.add(hand); }
    public RandomSource m_217043_() { return random; }

    public float m_21223_() { return health; }

    public boolean m_6469_(float amount) {
        if (m_20147_() || amount <= 0) {
            return false;
        }
        health -= amount;
        if (health <= 0) {
            die();
        }
        return true;
    }

    /** Death: Forge's death event, then, unless it was cancelled, the entity drops what it carries. */
    public void die() {
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) {
            health = 0;
            dropEquipment();
        }
    }

    protected void dropEquipment() {
    }

    /** Landing after a fall: Forge's fall event, then fall damage times its multiplier. */
    public boolean m_142535_(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        f_19789_ = 0.0F;
        return damage > 0 && m_6469_(damage);
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
    }
}
