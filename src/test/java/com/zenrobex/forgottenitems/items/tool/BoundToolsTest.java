/*
 * Tests the bound pickaxe, axe and shovel end to end in a started world. use() puts a stack in the
 * main hand and fires the item's m_7203_ hook on the given level. boundTo() does this on the
 * server so the stack carries the player's id in its BoundPlayer tag. The first test takes each
 * tool through the client-side no-op, binding, its message, tooltip, name colour, tint and drop
 * rule. The second kills and respawns a player to see which stacks come back and which drop. It
 * then repeats with ItemDeathHandler's DEATH_ITEMS map cleared, showing the stacks also return
 * from the player's saved data.
 */
package com.zenrobex.forgottenitems.items.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.events.ItemDeathHandler;
import com.zenrobex.forgottenitems.items.ModItems;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** The bound pickaxe, axe and shovel: binding on use, their look, dropping, and death and respawn. */
class BoundToolsTest {
    /**
     * The stack goes into the hand first because the hook receives only the hand, not the stack.
     */
    private static InteractionResult use(Level level, ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_();
    }

    private static ItemStack boundTo(Launcher.World world, ServerPlayer player, Item tool) {
        ItemStack stack = new ItemStack(tool);
        use(world.serverLevel(), player, stack);
        return stack;
    }

    @Test
    void firstUseBindsToThePlayerAndNamesThemThenTheToolIsTintedUnrepairableAndKeptByItsOwner() throws Exception {
        Launcher.World world = TestHost.startWorld(3L);
        ServerPlayer player = world.player();
        for (String name : List.of("pickaxe", "axe", "shovel")) {
            // Maps each name to its registry object, so the message and tooltip keys can be built
            // from the same name.
            Item tool = (name.equals("pickaxe") ? ModItems.BOUND_PICKAXE : name.equals("axe") ? ModItems.BOUND_AXE
                    : ModItems.BOUND_SHOVEL).get();
            ItemStack stack = new ItemStack(tool);
            // Read before binding so the unbound tint can be compared with the bound one later.
            int colourUnbound = Minecraft.m_91087_().itemColors.getColor(stack, 0);
            // On the client level the use returns PASS and binds nothing, so the repairable check
            // that follows still sees an unbound tool.
            assertEquals(InteractionResult.PASS, use(world.clientLevel(), player, stack));
            assertTrue(stack.m_41720_().isRepairable(stack));

            assertEquals(InteractionResult.SUCCESS, use(world.serverLevel(), player, stack));
            // BoundPlayer holds the player's m_20149_ string.
            assertEquals(player.m_20149_(), stack.m_41783_().m_128461_("BoundPlayer"));
            String bound = "item.forgottenitems.bound_" + name + ".bound";
            // The last message sent to the player carries the key
            // item.forgottenitems.bound_<name>.bound.
            assertEquals(bound, ((MutableComponent) player.messages.get(player.messages.size() - 1)).getKey());
            // A second use does nothing.
            assertEquals(InteractionResult.PASS, use(world.serverLevel(), player, stack));
            // Counting the key over all messages shows the second use sent no repeat. Each tool
            // has its own key, so earlier tools in the loop do not affect the count.
            assertEquals(1, player.messages.stream().filter(m -> ((MutableComponent) m).getKey().equals(bound)).count());

            List<Component> tooltip = new ArrayList<>();
            stack.m_41720_().m_7373_(stack, world.serverLevel(), tooltip, TooltipFlag.NORMAL);
            MutableComponent line = (MutableComponent) tooltip.get(tooltip.size() - 1);
            // The last tooltip line uses the bound_to key, with the owner's name, here Player, as
            // its first argument.
            assertEquals(List.of("item.forgottenitems.bound_" + name + ".bound_to", "Player"),
                    List.of(line.getKey(), line.getArgs()[0]));
            // The bound stack's name style colour must equal ChatFormatting.BLUE's m_126665_
            // value.
            assertEquals(ChatFormatting.BLUE.m_126665_(), (Integer) stack.m_41786_().m_7383_().m_131135_().m_131265_());
            // Unbound, layer 0 reads -1. Once bound, layer 0 turns 0x4444FF while layer 1 stays
            // -1.
            assertEquals(List.of(-1, 0x4444FF, -1), List.of(colourUnbound,
                    Minecraft.m_91087_().itemColors.getColor(stack, 0), Minecraft.m_91087_().itemColors.getColor(stack, 1)));
            // Binding changes isRepairable from true to false.
            assertFalse(stack.m_41720_().isRepairable(stack));

            // Its owner can drop it; another player cannot.
            ServerPlayer stranger = new ServerPlayer(world.serverLevel(), "Stranger");
            stranger.m_21008_(InteractionHand.MAIN_HAND, stack);
            // m_182294_ returns false for a player who is not the owner and true for the owner.
            assertFalse(stranger.m_182294_(true));
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            assertTrue(player.m_182294_(true));
        }
    }

    @Test
    void ownBoundToolsInTheMainInventoryAndOffhandComeBackOnRespawnAndNothingElse() throws Exception {
        Launcher.World world = TestHost.startWorld(4L);
        ServerPlayer player = world.player();
        ServerPlayer other = new ServerPlayer(world.serverLevel(), "Other");
        ItemStack pickaxe = boundTo(world, player, ModItems.BOUND_PICKAXE.get());
        ItemStack axe = boundTo(world, player, ModItems.BOUND_AXE.get());
        ItemStack shovel = boundTo(world, player, ModItems.BOUND_SHOVEL.get());
        ItemStack othersShovel = boundTo(world, other, ModItems.BOUND_SHOVEL.get());
        // The pickaxe and the two shovels go to slots 0, 20 and 21 of f_35974_, with an ordinary
        // emerald stack in slot 7. The axe goes into the f_35976_ list.
        player.m_150109_().f_35974_.set(0, pickaxe);
        player.m_150109_().f_35974_.set(7, new ItemStack(Items.f_42616_, 5));
        player.m_150109_().f_35974_.set(20, shovel);
        player.m_150109_().f_35974_.set(21, othersShovel);
        player.m_150109_().f_35976_.set(0, axe);

        // A hit of 1000 kills the player.
        player.m_6469_(1000.0F);
        ServerPlayer respawned = world.server().m_6846_().m_11236_(player, false);

        List<String> kept = respawned.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).map(ItemStack::toString).toList();
        // Only the player's own three tools come back, all in the main list, in the order pickaxe,
        // shovel, then the former offhand axe.
        assertEquals(List.of("1 forgottenitems:bound_pickaxe", "1 forgottenitems:bound_shovel", "1 forgottenitems:bound_axe"), kept);
        assertTrue(respawned.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_())
                .allMatch(s -> player.m_20149_().equals(s.m_41783_().m_128461_("BoundPlayer"))));
        // The emerald and the other player's shovel are dropped into the level as item entities
        // instead.
        assertEquals(List.of("5 minecraft:emerald", "1 forgottenitems:bound_shovel"), world.serverLevel().getEntities().stream()
                .filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().toString()).toList());
        // The server stops between death and respawn: the handler's memory is gone, the player's saved data is not.
        respawned.m_6469_(1000.0F);
        // The field is reached by reflection with setAccessible; get(null) works because it is
        // static.
        Field inMemory = ItemDeathHandler.class.getDeclaredField("DEATH_ITEMS");
        inMemory.setAccessible(true);
        ((Map<?, ?>) inMemory.get(null)).clear();
        ServerPlayer afterRestart = world.server().m_6846_().m_11236_(respawned, false);
        // The same three tools return even though the map is empty, so the saved data alone
        // restores them.
        assertEquals(kept, afterRestart.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).map(ItemStack::toString).toList());
    }
}
