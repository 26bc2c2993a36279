/*
 * Turns a player's fall of at least three blocks into an explosion when a ShockTalismanItem is
 * found in a Curios slot or in inventory indices 0 to 8. onLivingFall is a static Forge event
 * handler registered through the EventBusSubscriber annotation. It checks for a player, a talisman
 * and the fall distance, then cancels the event. Where f_46443_ is false, it scales an explosion
 * by the distance, raises the vertical velocity and damages the talisman stack. hasTalisman and
 * getTalismanStack search the same places in the same order, Curios first.
 */
package com.zenrobex.forgottenitems.items.tool;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber
public class ShockTalismanItem extends Item implements ICurioItem {
    /**
     * Explosion strength per block fallen: a 12-block fall gives 12 * 0.25 = 3.0 before any boots
     * reduction or cap.
     */
    private static final float BASE_EXPLOSION_MULTIPLIER = 0.25f;
    /**
     * Falls shorter than this leave the event alone, so ordinary fall handling goes ahead.
     */
    private static final float MIN_FALL_DISTANCE = 3.0f;
    /**
     * Applied when the FEET slot holds a CushionedBootsItem: the 12-block example drops to 3.0 *
     * 0.8 = 2.4.
     */
    private static final float CUSHIONED_BOOTS_REDUCTION = 0.8f;

    public ShockTalismanItem(Properties pProperties) {
        super(pProperties);
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (!hasTalisman(player)) {
            return;
        }

        if (event.getDistance() < MIN_FALL_DISTANCE) {
            return;
        }

        // 取消掉落伤害
        event.setCanceled(true);

        // The event is cancelled on both sides, but the explosion, velocity change and durability
        // loss run only where f_46443_ is false.
        if (!player.m_9236_().f_46443_) {
            float explosionStrength = event.getDistance() * BASE_EXPLOSION_MULTIPLIER;

            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            if (boots.m_41720_() instanceof CushionedBootsItem) {
                explosionStrength *= CUSHIONED_BOOTS_REDUCTION;
            }

            // Without boots, every fall of 40 blocks or more (40 * 0.25 = 10) gives the same
            // explosion; with the boots the cap is reached at 50 blocks (50 * 0.25 * 0.8 = 10).
            explosionStrength = Math.min(explosionStrength, 10.0f); // 爆炸强度上限

            // 在落点引发爆炸
            player.m_9236_().m_255391_(
                    player,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    explosionStrength,
                    false, // no fire
                    Level.ExplosionInteraction.TNT
            );

            // 向上击退
            double knockbackStrength = Math.min(explosionStrength * 0.2, 2.0);
            // Adds min(strength * 0.2, 2.0) to the vertical velocity: the 12-block example adds
            // 3.0 * 0.2 = 0.6, and the capped strength of 10 gives exactly 2.0.
            player.m_20256_(
                    player.m_20184_().m_82520_(0, knockbackStrength, 0)
            );
            player.f_19864_ = true;

            // Durability loss is the fall distance cast to int, so a 12.7-block fall costs 12.
            ItemStack talismanStack = getTalismanStack(player);
            // getTalismanStack returns null only when neither search matches; this check keeps
            // m_41622_ from being called on null.
            if (talismanStack != null) {
                talismanStack.m_41622_((int) event.getDistance(), player, p -> p.m_21190_(p.m_7655_()));
            }
        }
    }

    /**
     * Finds the first Curios stack whose item is a ShockTalismanItem; an empty result from
     * resolve, as for an entity without a Curios inventory, yields false.
     */
    private static boolean isEquipped(LivingEntity entity) {
        return CuriosApi.getCuriosInventory(entity)
                .resolve()
                .flatMap(curios -> curios.findFirstCurio(stack ->
                        stack.m_41720_() instanceof ShockTalismanItem))
                .isPresent();
    }

    /**
     * Curios slots are checked first, then inventory indices 0 to 8 from m_150109_; a talisman in
     * any other inventory slot does not count.
     */
    private static boolean hasTalisman(Player player) {
        if (isEquipped(player)) {
            return true;
        }

        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() instanceof ShockTalismanItem) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same search order as hasTalisman, but it returns the matching stack itself so its durability
     * changes in place; returns null when nothing matches.
     */
    private static ItemStack getTalismanStack(Player player) {
        Optional<SlotResult> curioResult = CuriosApi.getCuriosInventory(player)
                .resolve()
                .flatMap(curios -> curios.findFirstCurio(stack ->
                        stack.m_41720_() instanceof ShockTalismanItem));

        if (curioResult.isPresent()) {
            return curioResult.get().stack();
        }

        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() instanceof ShockTalismanItem) {
                return stack;
            }
        }
        return null;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.forgottenitems.shock_talisman.desc")
                .m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("item.forgottenitems.shock_talisman.uses")
                .m_130940_(ChatFormatting.BLUE));
    }

    @Override
    public int m_6473_() {
        return 0;
    }
    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
