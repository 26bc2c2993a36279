/*
 * Keeps bound tools with their owner across death. When a player dies, the handler scans the main
 * inventory list and the single offhand slot. It takes the m_41777_() result of each bound
 * pickaxe, axe or shovel whose shouldPreventRemovalOnDeath returns true, clears that slot, and
 * stores the list in a static map under the player's m_20149_ string, with a copy in the player's
 * saved data. On the clone event that follows a death, the list is removed from the map, or read
 * from the dead player's saved data when the map has none (the server stopped before the respawn),
 * and handed to the new player.
 */
package com.zenrobex.forgottenitems.events;

import com.zenrobex.forgottenitems.items.tool.BoundAxeItem;
import com.zenrobex.forgottenitems.items.tool.BoundPickaxeItem;
import com.zenrobex.forgottenitems.items.tool.BoundShovelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = "forgottenitems",
    bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class ItemDeathHandler {
    /**
     * One map for every player in the process, keyed by the m_20149_ string. An entry lasts from
     * death until the matching clone removes it; a second death before then replaces the earlier
     * list.
     */
    private static final Map<String, List<ItemStack>> DEATH_ITEMS = new HashMap<>();
    /** The key of the copy in the player's saved data. */
    private static final String SAVED_KEY = "forgottenitems_death_items";

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        List<ItemStack> boundItems = new ArrayList<>();
        String playerUUID = player.m_20149_();

        // 主背包物品
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().f_35974_.get(i);
            if (!stack.m_41619_()) {
                if (stack.m_41720_() instanceof BoundPickaxeItem boundPickaxe) {
                    if (boundPickaxe.shouldPreventRemovalOnDeath(stack, player)) {
                        // The stack is recorded through m_41777_() before m_8016_ clears the slot,
                        // so the stored entry is taken while the slot still holds it.
                        boundItems.add(stack.m_41777_());
                        player.m_150109_().m_8016_(i);
                    }
                } else if (stack.m_41720_() instanceof BoundAxeItem boundAxe) {
                    if (boundAxe.shouldPreventRemovalOnDeath(stack, player)) {
                        boundItems.add(stack.m_41777_());
                        player.m_150109_().m_8016_(i);
                    }
                } else if (stack.m_41720_() instanceof BoundShovelItem boundShovel) {
                    if (boundShovel.shouldPreventRemovalOnDeath(stack, player)) {
                        boundItems.add(stack.m_41777_());
                        player.m_150109_().m_8016_(i);
                    }
                }
            }
        }

        // 检查副手物品
        ItemStack offhandStack = player.m_150109_().f_35976_.get(0);
        if (!offhandStack.m_41619_()) {
            if (offhandStack.m_41720_() instanceof BoundPickaxeItem boundPickaxe) {
                if (boundPickaxe.shouldPreventRemovalOnDeath(offhandStack, player)) {
                    boundItems.add(offhandStack.m_41777_());
                    player.m_150109_().f_35976_.set(0, ItemStack.f_41583_);
                }
            } else if (offhandStack.m_41720_() instanceof BoundAxeItem boundAxe) {
                if (boundAxe.shouldPreventRemovalOnDeath(offhandStack, player)) {
                    boundItems.add(offhandStack.m_41777_());
                    player.m_150109_().f_35976_.set(0, ItemStack.f_41583_);
                }
            } else if (offhandStack.m_41720_() instanceof BoundShovelItem boundShovel) {
                if (boundShovel.shouldPreventRemovalOnDeath(offhandStack, player)) {
                    boundItems.add(offhandStack.m_41777_());
                    player.m_150109_().f_35976_.set(0, ItemStack.f_41583_);
                }
            }
        }

        // No entry or copy is written when nothing was kept, so the later clone finds neither and
        // returns early.
        if (!boundItems.isEmpty()) {
            DEATH_ITEMS.put(playerUUID, boundItems);
            ListTag saved = new ListTag();
            boundItems.forEach(item -> saved.add(item.m_41739_(new CompoundTag())));
            player.getPersistentData().m_128365_(SAVED_KEY, saved);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Clones that do not follow a death are skipped, and any stored list stays in the map.
        if (!event.isWasDeath()) return;
        Player player = event.getEntity();
        String playerUUID = player.m_20149_();
        // Using remove rather than get makes the map a one-time handoff; a repeated clone for the
        // same key finds nothing in it.
        List<ItemStack> items = DEATH_ITEMS.remove(playerUUID);
        if (items == null) {
            items = new ArrayList<>();
            for (Tag tag : event.getOriginal().getPersistentData().m_128437_(SAVED_KEY, 10)) {
                items.add(ItemStack.m_41712_((CompoundTag) tag));
            }
        }
        if (items.isEmpty()) return;

        for (ItemStack item : items) {
            // Each stack is offered to the inventory first, and it goes through m_36176_(item,
            // true) only when m_36054_ reports false.
            if (!player.m_150109_().m_36054_(item)) {
                player.m_36176_(item, true);
            }
        }
    }
}
