/*
 * Declares items on one DeferredRegister under the forgottenitems namespace: tools, armor,
 * talismans, gems, a crafting rune and two block items. Each register call only queues a supplier,
 * and Forge runs the supplier when the item registry fires. That happens after register has
 * attached ITEMS to the mod event bus. ModCreativeModeTab walks ITEMS.getEntries() to fill its
 * tab, and other code reaches each item through its field's get().
 */
package com.zenrobex.forgottenitems.items;

import com.zenrobex.forgottenitems.items.armor.CushionedBootsItem;
import com.zenrobex.forgottenitems.items.armor.GolemBootsItem;
import com.zenrobex.forgottenitems.items.armor.GolemChestplateItem;
import com.zenrobex.forgottenitems.items.armor.GolemHelmetItem;
import com.zenrobex.forgottenitems.items.armor.GolemLeggingsItem;
import com.zenrobex.forgottenitems.items.armor.LifebeltItem;
import com.zenrobex.forgottenitems.items.gem.EnderGemItem;
import com.zenrobex.forgottenitems.items.gem.HeatGemItem;
import com.zenrobex.forgottenitems.items.gem.ShockGemItem;
import com.zenrobex.forgottenitems.items.gem.WaterGemItem;
import com.zenrobex.forgottenitems.items.gem.WindGemItem;
import com.zenrobex.forgottenitems.items.item.CraftingRuneItem;
import com.zenrobex.forgottenitems.items.materials.CushionedArmorMaterial;
import com.zenrobex.forgottenitems.items.materials.LifebeltArmorMaterial;
import com.zenrobex.forgottenitems.items.talisman.EnderTalismanItem;
import com.zenrobex.forgottenitems.items.talisman.HeatTalismanItem;
import com.zenrobex.forgottenitems.items.talisman.ShockTalismanItem;
import com.zenrobex.forgottenitems.items.talisman.WaterTalismanItem;
import com.zenrobex.forgottenitems.items.talisman.WindTalismanItem;
import com.zenrobex.forgottenitems.items.tool.BoundAxeItem;
import com.zenrobex.forgottenitems.items.tool.BoundPickaxeItem;
import com.zenrobex.forgottenitems.items.tool.BoundShovelItem;
import com.zenrobex.forgottenitems.items.tool.ExplosionPickaxeItem;
import com.zenrobex.forgottenitems.items.tool.GamblePickaxeItem;
import com.zenrobex.forgottenitems.items.tool.HastyPickaxeItem;
import com.zenrobex.forgottenitems.items.tool.ObsidianHarvesterItem;
import com.zenrobex.forgottenitems.items.tool.VeinPickaxeItem;
import com.zenrobex.forgottenitems.registry.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The register calls run in the static initializer when the class loads, but they only record
 * names and suppliers; no Item object exists until registration.
 */
public class ModItems {
    // 物品注册器
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "forgottenitems");

    // 工具类
    public static final RegistryObject<Item> EXPLOSION_PICKAXE = ITEMS.register("explosion_pickaxe",
            () -> new ExplosionPickaxeItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41486_()));

    /**
     * Each supplier builds its own Properties chain, so editing one item's chain never changes
     * another item.
     */
    public static final RegistryObject<Item> GAMBLE_PICKAXE = ITEMS.register("gamble_pickaxe",
            () -> new GamblePickaxeItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41486_()));

    /**
     * The name becomes the id forgottenitems:vein_pickaxe, which models, textures and language
     * keys must match exactly.
     */
    public static final RegistryObject<Item> VEIN_PICKAXE = ITEMS.register("vein_pickaxe",
            () -> new VeinPickaxeItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41486_()));

    /**
     * Calling HASTY_PICKAXE.get() before the item registry has fired fails, because the supplier
     * has not run yet.
     */
    public static final RegistryObject<Item> HASTY_PICKAXE = ITEMS.register("hasty_pickaxe",
            () -> new HastyPickaxeItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41486_()));

    /**
     * The tools from EXPLOSION_PICKAXE to BOUND_SHOVEL all pass the same chain: m_41487_(1),
     * Rarity.UNCOMMON and m_41486_(). Only the Item subclass differs, so their differences in
     * behavior live in those classes.
     */
    public static final RegistryObject<Item> OBSIDIAN_HARVESTER = ITEMS.register("obsidian_harvester",
            () -> new ObsidianHarvesterItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41486_()));

    // Register the Bound Pickaxe
    public static final RegistryObject<Item> BOUND_PICKAXE = ITEMS.register("bound_pickaxe",
            () -> new BoundPickaxeItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41486_()));

    // Register the Bound Axe
    public static final RegistryObject<Item> BOUND_AXE = ITEMS.register("bound_axe",
            () -> new BoundAxeItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41486_()));

    // Register the Bound Shovel
    public static final RegistryObject<Item> BOUND_SHOVEL = ITEMS.register("bound_shovel",
            () -> new BoundShovelItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .m_41486_()));

    // 盔甲类
    public static final RegistryObject<Item> CUSHIONED_BOOTS = ITEMS.register("cushioned_boots",
            () -> new CushionedBootsItem(
                    new CushionedArmorMaterial(),
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));

    /**
     * Like CUSHIONED_BOOTS, this takes an armor material built inside the supplier, so each run of
     * the supplier creates a new material object.
     */
    public static final RegistryObject<Item> LIFEBELT = ITEMS.register("lifebelt",
            () -> new LifebeltItem(
                    new LifebeltArmorMaterial(),
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));

    // Register the Talismans
    public static final RegistryObject<Item> SHOCK_TALISMAN = ITEMS.register("shock_talisman",
            () -> new ShockTalismanItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));

    /**
     * ModCreativeModeTab uses this item as its tab icon, so renaming or removing this field breaks
     * that reference.
     */
    public static final RegistryObject<Item> HEAT_TALISMAN = ITEMS.register("heat_talisman",
            () -> new HeatTalismanItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Talismans take only Properties, with no material argument, unlike the two armor items above.
     */
    public static final RegistryObject<Item> WIND_TALISMAN = ITEMS.register("wind_talisman",
            () -> new WindTalismanItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Names must stay unique within this register; DeferredRegister rejects a second registration
     * under the same name.
     */
    public static final RegistryObject<Item> ENDER_TALISMAN = ITEMS.register("ender_talisman",
            () -> new EnderTalismanItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Each talisman (shock, heat, wind, ender, water) has a matching gem of the same element
     * registered below with the same property chain.
     */
    public static final RegistryObject<Item> WATER_TALISMAN = ITEMS.register("water_talisman",
            () -> new WaterTalismanItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));

    /**
     * The golem pieces get no material argument here, unlike CUSHIONED_BOOTS and LIFEBELT; any
     * material they use is chosen inside their own classes.
     */
    public static final RegistryObject<Item> GOLEM_HELMET = ITEMS.register("golem_helmet",
            () -> new GolemHelmetItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Same chain as GOLEM_HELMET; only the subclass differs.
     */
    public static final RegistryObject<Item> GOLEM_CHESTPLATE = ITEMS.register("golem_chestplate",
            () -> new GolemChestplateItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Same chain as the other golem pieces; only the subclass differs.
     */
    public static final RegistryObject<Item> GOLEM_LEGGINGS = ITEMS.register("golem_leggings",
            () -> new GolemLeggingsItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Last of the four golem pieces; the set covers helmet, chestplate, leggings and boots.
     */
    public static final RegistryObject<Item> GOLEM_BOOTS = ITEMS.register("golem_boots",
            () -> new GolemBootsItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * The gems from SHOCK_GEM to WATER_GEM use the same single-argument constructor shape as the
     * talismans.
     */
    public static final RegistryObject<Item> SHOCK_GEM = ITEMS.register("shock_gem",
            () -> new ShockGemItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Heat gem, the pair of HEAT_TALISMAN.
     */
    public static final RegistryObject<Item> HEAT_GEM = ITEMS.register("heat_gem",
            () -> new HeatGemItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Wind gem, the pair of WIND_TALISMAN.
     */
    public static final RegistryObject<Item> WIND_GEM = ITEMS.register("wind_gem",
            () -> new WindGemItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Ender gem, the pair of ENDER_TALISMAN.
     */
    public static final RegistryObject<Item> ENDER_GEM = ITEMS.register("ender_gem",
            () -> new EnderGemItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));
    /**
     * Water gem, the last of the five gems.
     */
    public static final RegistryObject<Item> WATER_GEM = ITEMS.register("water_gem",
            () -> new WaterGemItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));

    /**
     * This is the only item here with Rarity.EPIC. ModCreativeModeTab skips CraftingRuneItem
     * instances and adds one stack per recipe from ModHelper.createRuneStack, so this entry never
     * appears in the tab as a plain item.
     */
    public static final RegistryObject<Item> CRAFTING_RUNE = ITEMS.register("crafting_rune",
            () -> new CraftingRuneItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC)
                    .m_41486_()));

    /**
     * ModBlocks.RUNE_READER.get() sits inside the supplier, so it runs during item registration,
     * after Forge has registered blocks. Calling it eagerly at class load would fail. This chain
     * has no m_41487_ call, so that setting keeps the Properties default.
     */
    public static final RegistryObject<Item> RUNE_READER_ITEM = ITEMS.register("rune_reader",
            () -> new BlockItem(ModBlocks.RUNE_READER.get(),
                    new Item.Properties()
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));

    /**
     * Same shape as RUNE_READER_ITEM; it depends on ModBlocks.ADVANCED_RUNE_READER being
     * registered first.
     */
    public static final RegistryObject<Item> ADVANCED_RUNE_READER_ITEM = ITEMS.register("advanced_rune_reader",
            () -> new BlockItem(ModBlocks.ADVANCED_RUNE_READER.get(),
                    new Item.Properties()
                            .m_41497_(Rarity.UNCOMMON)
                            .m_41486_()));

    /**
     * Call once with the mod event bus during mod construction, or no field here will ever
     * resolve.
     */
    public static void register(IEventBus eventBus) {
        // Attaching the register lets it run the queued suppliers when the item registry event
        // fires.
        ITEMS.register(eventBus);
    }
}
