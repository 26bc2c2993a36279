/*
 * Tests the mod's wearable pieces in started worlds and against their material classes. tick
 * starts a world, places one water block, equips the chest item, sets the player's position,
 * vertical motion and sneaking flag, runs one player tick and returns the new height, so each
 * lifebelt case is a single-tick measurement from a fresh start. The two values helpers read the
 * same four numbers from a material for one armor type or from an armor item, so item values can
 * be compared with material rows. The last test looks up each element's talisman and checks that
 * its recipe's core is the matching gem.
 */
package com.zenrobex.forgottenitems.items.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.items.materials.CushionedArmorMaterial;
import com.zenrobex.forgottenitems.items.materials.LifebeltArmorMaterial;
import com.zenrobex.forgottenitems.recipe.ModRecipes;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Cushioned boots, lifebelt, golem armor, their materials, and the gems. */
class ArmorTest {
    @Test
    void cushionedBootsCutFallDamageToAFifthOnlyWhenWorn() throws Exception {
        // The world uses seed 5; only its player is used.
        ServerPlayer player = TestHost.startWorld(5L).player();
        player.m_142535_(13.0F, 1.0F);
        // The first call with 13.0 and 1.0 leaves the reading at 10.0.
        assertEquals(10.0F, player.m_21223_());
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.CUSHIONED_BOOTS.get()));
        player.m_142535_(13.0F, 1.0F);
        // The same call with the boots on the feet lowers the reading only by 2, from 10.0 to 8.0.
        assertEquals(8.0F, player.m_21223_());
        // Held instead of worn, they do nothing.
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.CUSHIONED_BOOTS.get()));
        player.m_142535_(8.0F, 1.0F);
        // With the boots in the main hand, a call with 8.0 takes the reading from 8.0 to 3.0, a
        // drop of 5.
        assertEquals(3.0F, player.m_21223_());
    }

    /** The height after one tick of a player at y with a vertical motion, wearing the chest item, sneaking or not. */
    private static double tick(Item chest, BlockPos water, double y, double motion, boolean sneaking) throws Exception {
        ServerPlayer player = TestHost.startWorld(6L).player();
        player.m_9236_().m_46597_(water, Blocks.f_49990_.m_49966_());
        player.m_8061_(EquipmentSlot.CHEST, chest == null ? ItemStack.f_41583_ : new ItemStack(chest));
        // The player stands at x and z 0.5, inside the column of a water block placed at (0, 64,
        // 0).
        player.m_6034_(0.5, y, 0.5);
        player.m_20334_(0, motion, 0);
        player.m_20260_(sneaking);
        // Runs a single tick, so the returned height shows the motion after the worn item has
        // acted on it.
        player.m_8119_();
        return player.m_20186_();
    }

    @Test
    void lifebeltRaisesTheWearerInWaterSlowerNearTheTargetAndLimitsSinking() throws Exception {
        Item lifebelt = ModItems.LIFEBELT.get();
        BlockPos water = new BlockPos(0, 64, 0);
        // Target height 64.5: from 64.0 it rises 0.05 a tick, from 64.3 only 0.05 x 2 x 0.2.
        assertEquals(64.05, tick(lifebelt, water, 64.0, -0.4, false), 1e-9);
        assertEquals(64.32, tick(lifebelt, water, 64.3, -0.4, false), 1e-9);
        // Rising faster already is left alone.
        assertEquals(64.5, tick(lifebelt, water, 64.3, 0.2, false), 1e-9);
        // Above the target it sinks at most 0.05 a tick; sneaking, not at all.
        assertEquals(64.75, tick(lifebelt, water, 64.8, -0.4, false), 1e-9);
        assertEquals(64.8, tick(lifebelt, water, 64.8, -0.4, true), 1e-9);
        // Not worn, or not in water: it falls as before.
        assertEquals(63.9, tick(null, water, 64.3, -0.4, false), 1e-9);
        // Water sits at y 10 here, so the player at 64.3 is out of it and the full motion applies:
        // 64.3 - 0.4 = 63.9, the same as the unworn case.
        assertEquals(63.9, tick(lifebelt, new BlockPos(0, 10, 0), 64.3, -0.4, false), 1e-9);
    }

    private static List<Object> values(ArmorMaterial material, ArmorItem.Type type) {
        // Reads four values per armor type from the material, in the same positions as the item
        // version below, so rows can be compared directly.
        return List.of(material.m_7366_(type), material.m_266425_(type), material.m_6651_(), material.m_6649_());
    }

    private static List<Object> values(ArmorItem armor) {
        // Reads the item as registered, not its material.
        return List.of(armor.m_40404_(), armor.m_41462_(), armor.getToughness(), armor.getKnockbackResistance());
    }

    @Test
    void golemArmorCushionedAndLifebeltPiecesTakeTheirMaterialsValuesPerType() throws Exception {
        TestHost.boot();
        Function<RegistryObject<Item>, List<Object>> piece = item -> values((ArmorItem) item.get());
        // Rows follow the stream's order: the four golem pieces, then cushioned boots and
        // lifebelt; the golem pieces share 4.5 and 0.25 in the last two places.
        assertEquals(List.of(List.of(5, 385, 4.5F, 0.25F), List.of(8, 560, 4.5F, 0.25F), List.of(6, 525, 4.5F, 0.25F),
                List.of(4, 455, 4.5F, 0.25F), List.of(2, 195, 0.0F, 0.0F), List.of(0, 240, 0.0F, 0.0F)),
                Stream.of(ModItems.GOLEM_HELMET, ModItems.GOLEM_CHESTPLATE, ModItems.GOLEM_LEGGINGS, ModItems.GOLEM_BOOTS,
                        ModItems.CUSHIONED_BOOTS, ModItems.LIFEBELT).map(piece).toList());
        // Each golem piece is tied to its own slot.
        assertEquals(List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET),
                Stream.of(ModItems.GOLEM_HELMET, ModItems.GOLEM_CHESTPLATE, ModItems.GOLEM_LEGGINGS, ModItems.GOLEM_BOOTS)
                        .map(item -> ((ArmorItem) item.get()).m_40402_()).toList());

        // Helmet, chestplate, leggings, boots.
        List<ArmorItem.Type> types = Arrays.asList(ArmorItem.Type.values());
        // The cushioned boots item row (2, 195, 0.0, 0.0) equals this material's boots row.
        assertEquals(List.of(List.of(2, 165, 0.0F, 0.0F), List.of(5, 240, 0.0F, 0.0F), List.of(6, 240, 0.0F, 0.0F),
                List.of(2, 195, 0.0F, 0.0F)), types.stream().map(t -> values(new CushionedArmorMaterial(), t)).toList());
        // The lifebelt item row (0, 240, 0.0, 0.0) equals this material's chestplate row.
        assertEquals(List.of(List.of(0, 165, 0.0F, 0.0F), List.of(0, 240, 0.0F, 0.0F), List.of(0, 225, 0.0F, 0.0F),
                List.of(0, 195, 0.0F, 0.0F)), types.stream().map(t -> values(new LifebeltArmorMaterial(), t)).toList());
    }

    @Test
    void eachGemIsARegisteredItemAndTheCoreOfItsTalismansRecipe() {
        TestHost.boot();
        for (String element : List.of("shock", "heat", "wind", "ender", "water")) {
            Item talisman = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("forgottenitems", element + "_talisman"));
            // Finds the non-custom recipe whose output is the talisman; its core item's registry
            // name must be the element's gem.
            Item core = ModRecipes.findRecipeByOutput(talisman, false).getCore();
            assertEquals(new ResourceLocation("forgottenitems", element + "_gem"), BuiltInRegistries.f_257033_.m_7981_(core));
        }
    }
}
