// Stand-in for Minecraft's Item (with Forge's item hooks): an item type and its default behaviour.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private String descriptionId;

    /**
     * Only stack size and durability are kept, so rarity and fire resistance set on the properties
     * are dropped, while Minecraft's Item stores both.
     */
    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() { return this; }

    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }

    protected String m_41467_() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
            descriptionId = "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public String m_5524_() { return m_41467_(); }

    public Component m_41466_() { return Component.m_237115_(m_5524_()); }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    public boolean m_8096_(BlockState state) { return false; }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return m_8096_(state); }

    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); }

    public int m_142158_(ItemStack stack) {
        return Math.round(13.0F - (float) stack.m_41773_() * 13.0F / (float) stack.m_41776_());
    }

    public int m_142159_(ItemStack stack) {
        float f = Math.max(0.0F, ((float) stack.m_41776_() - (float) stack.m_41773_()) / (float) stack.m_41776_());
        return net.minecraft.util.Mth.m_14169_(f / 3.0F, 1.0F, 1.0F);
    }

    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }

    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && m_41465_(); }

    public int m_6473_() { return 0; }

    public boolean isRepairable(ItemStack stack) { return m_41465_(); }

    public boolean onDroppedByPlayer(ItemStack item, Player player) { return true; }

    public int getMaxDamage(ItemStack stack) { return maxDamage; }

    public int getDamage(ItemStack stack) {
        return stack.m_41782_() ? stack.m_41783_().m_128451_("Damage") : 0;
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /** The block the player looks at within reach, as the game's use ray trace finds it. */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluidMode, player));
    }

    /**
     * Gives the full id, such as minecraft:stone, or the default object string for an unregistered
     * item, while Minecraft's Item gives only the id's path.
     */
    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;

        public Properties m_41487_(int size) {
            if (maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            maxStackSize = size;
            return this;
        }

        public Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }
    }
}
