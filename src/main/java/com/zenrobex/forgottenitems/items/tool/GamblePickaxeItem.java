/*
 * Defines a DIAMOND-tier pickaxe whose block breaking is a gamble. On the server, each break rolls
 * a random float against a chance built from ModConfig and the stack's level of
 * Enchantments.f_44987_. A win asks the block for its loot using the position, tool, player and
 * state, spawns extra copies of each drop, then calls m_46961_(pos, true). A loss calls
 * m_7471_(pos, false) instead. Positions holding a block entity skip the gamble and get the
 * superclass behaviour.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.config.ModConfig;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class GamblePickaxeItem extends PickaxeItem {
    /**
     * One Random shared by all instances, used both for the roll and for the extra count.
     */
    private static final Random RANDOM = new Random();

    public GamblePickaxeItem(Item.Properties properties) {
        super(Tiers.DIAMOND, 1, -2.8F,
                properties.m_41503_(28));
    }

    // 处理方块破坏后的掉落物
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player && level instanceof ServerLevel serverLevel) {
            // Checked before any rolling, so a position with a block entity goes to the superclass
            // untouched and uses no random numbers.
            if (level.m_7702_(pos) != null) {
                // 如果是容器等方块实体,正常破坏
                return super.m_6813_(stack, level, state, pos, entity);
            }

            int fortuneLevel = EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack);
            float baseDuplicateChance = ModConfig.GAMBLE_PICKAXE_BASE_DUPLICATE_CHANCE.get().floatValue();
            float fortuneBonus = ModConfig.GAMBLE_PICKAXE_FORTUNE_BONUS.get().floatValue();
            // Grows linearly with the enchantment level and has no cap. For example, base 0.2 and
            // bonus 0.1 at level 3 give 0.5. Any value at or above 1.0 wins every roll, since
            // nextFloat stays below 1.0.
            float duplicateChance = baseDuplicateChance + (fortuneLevel * fortuneBonus);
            float roll = RANDOM.nextFloat();

            // Strict less-than, so a chance of 0 or below never wins.
            if (roll < duplicateChance) {
                // 使用原版掉落表系统生成掉落物
                LootParams.Builder paramsBuilder = new LootParams.Builder(serverLevel)
                        .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                        .m_287286_(LootContextParams.f_81463_, stack)
                        .m_287286_(LootContextParams.f_81455_, player)
                        .m_287286_(LootContextParams.f_81461_, state);

                // 获取方块的掉落物
                List<ItemStack> drops = state.m_60734_().m_49635_(state, paramsBuilder);

                // 增加掉落物数量(额外1-2个)
                int extraCount = 1 + RANDOM.nextInt(2);
                // extraCount is drawn once per break as 1 or 2, so every drop gets the same extra.
                // Each m_41777_ copy is given that count through m_41764_ and spawned at pos, on
                // top of whatever the removal call below produces.
                for (ItemStack drop : drops) {
                    ItemStack extraDrop = drop.m_41777_();
                    extraDrop.m_41764_(extraCount);
                    Block.m_49840_(level, pos, extraDrop);
                }

                // 使用原版方式移除方块并掉落物品
                level.m_46961_(pos, true);
            } else {
                // 直接移除方块，不掉落物品
                level.m_7471_(pos, false);
            }

            // Both branches reach this line, so a win and a loss each make the same single
            // m_41622_ call.
            stack.m_41622_(1, entity, p -> p.m_21190_(entity.m_7655_()));
            // Returning here skips the superclass call at the end of the method.
            return true;
        }

        // Reached when the f_46443_ check, the Player check or the ServerLevel check fails.
        return super.m_6813_(stack, level, state, pos, entity);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Uses the same tag as isCorrectToolForDrops below, giving 8.0 inside the tag and 1.0
        // outside it.
        if (state.m_204336_(BlockTags.f_144282_)) {
            return 8.0F;
        }
        return 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.m_204336_(BlockTags.f_144282_);
    }

    @Override
    public int m_6473_() {
        return 10;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Appends two translated lines in blue after the superclass tooltip.
        tooltip.add(Component.m_237115_("item.forgottenitems.gamble_pickaxe.desc1")
                .m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("item.forgottenitems.gamble_pickaxe.desc2")
                .m_130940_(ChatFormatting.BLUE));

    }
}
