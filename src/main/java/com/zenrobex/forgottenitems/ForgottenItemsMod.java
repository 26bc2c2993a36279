/*
 * Sets up the mod when it is loaded: it registers the common config, content registries, loot
 * functions, network channels and event listeners, and adds client-only listeners only on the
 * client. The setup events then run in order. Common setup reads custom recipe pairs and the loot
 * config. Client setup binds the two rune reader screens and fills the golem armor model map from
 * ModModelLayers. Load-complete initialises ModRecipes last. Separately, ModEvents
 * sends each logging-in server player the seed kept by ModWorldData.
 */
package com.zenrobex.forgottenitems;

import com.zenrobex.forgottenitems.client.models.GolemArmorModel;
import com.zenrobex.forgottenitems.client.models.ModModelLayers;
import com.zenrobex.forgottenitems.events.MenuEvents;
import com.zenrobex.forgottenitems.items.ModCreativeModeTab;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.items.blocks.menu.screen.AdvancedRuneReaderScreen;
import com.zenrobex.forgottenitems.items.blocks.menu.screen.RuneReaderScreen;
import com.zenrobex.forgottenitems.items.item.CraftingRuneItem;
import com.zenrobex.forgottenitems.loot.LootTableHandler;
import com.zenrobex.forgottenitems.loot.RandomRecipeFunction;
import com.zenrobex.forgottenitems.network.ModMessages;
import com.zenrobex.forgottenitems.network.ModNetwork;
import com.zenrobex.forgottenitems.network.SyncWorldSeedPacket;
import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.registry.ModBlockEntities;
import com.zenrobex.forgottenitems.registry.ModBlocks;
import com.zenrobex.forgottenitems.registry.ModMenuTypes;
import com.zenrobex.forgottenitems.util.ModWorldData;
import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod(ForgottenItemsMod.MOD_ID)
public class ForgottenItemsMod {
    public static final String MOD_ID = "forgottenitems";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Maps all four golem armor items to one shared model instance. It is filled only by
     * clientSetup, so it stays empty on a dedicated server or when baking fails.
     */
    private static final Map<Item, HumanoidModel<LivingEntity>> golemArmorModels = new HashMap<>();

    public ForgottenItemsMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册配置
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, com.zenrobex.forgottenitems.config.ModConfig.SPEC);

        // 注册方块、物品和其他内容
        ModCreativeModeTab.register(modEventBus);
        // These deferred registries must be attached to the mod bus here, in the constructor,
        // before registration events fire. An entry added to them after that point would never be
        // registered.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);

        // 注册设置事件
        modEventBus.addListener(this::commonSetup);
        // The nested supplier keeps clientSetup and registerItemColors from being referenced on a
        // dedicated server, where the client classes they touch don't exist.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            modEventBus.addListener(this::clientSetup);
            modEventBus.addListener(this::registerItemColors);
        });

        // 注册事件处理器
        MinecraftForge.EVENT_BUS.register(new MenuEvents());
        MinecraftForge.EVENT_BUS.register(LootTableHandler.class);

        // 注册消息和网络
        ModMessages.register();
        ModNetwork.init();

        // 注册recipe加载
        modEventBus.addListener(EventPriority.LOWEST, this::setupRecipes);

        // 注册loot函数
        RandomRecipeFunction.LOOT_FUNCTIONS.register(modEventBus);

        // 将自身注册到事件总线
        MinecraftForge.EVENT_BUS.register(this);
    }

    @OnlyIn(Dist.CLIENT)
    private void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // The colour handler is attached to the crafting rune only; other items keep their default
        // tint.
        event.register(new CraftingRuneItem.ColorHandler(),
                ModItems.CRAFTING_RUNE.get());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // 通用设置
        event.enqueueWork(() -> {
            // Queued work runs on the main thread after parallel setup, so the item registry is
            // already complete when the config names are looked up.
            loadCustomRecipesFromConfig();
            // 加载配置
            com.zenrobex.forgottenitems.config.ModConfig.loadLootConfig();
        });
    }
    /**
     * Each config entry is a list read as [output, core]; for example ["a:b", "c:d"] registers
     * output a:b with core c:d. An entry shorter than two elements, or one whose name is not a
     * valid resource location, throws. The error is printed with its stack trace, and the loop
     * moves on to the next entry.
     */
    private void loadCustomRecipesFromConfig() {
        // 读取自定义配方
        for (List<? extends String> recipe : com.zenrobex.forgottenitems.config.ModConfig.CUSTOM_RECIPES.get()) {
            try {
                String outputName = recipe.get(0);
                String coreName = recipe.get(1);

                Item outputItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(outputName));
                Item coreItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(coreName));

                // The pair is registered only if both lookups return an item; if either comes back
                // as air, the registry's answer for an unknown name, both names are reported.
                if (outputItem != Items.f_41852_ && coreItem != Items.f_41852_) {
                    ModRecipes.registerCustomRecipe(outputItem, coreItem);
                } else {
                    System.err.println("Invalid recipe items: " + outputName + ", " + coreName);
                }
            } catch (Exception e) {
                System.err.println("Error loading recipe: " + recipe);
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures while baking armor models are logged, not rethrown, so the screen bindings above
     * still take effect even if the golem map stays empty.
     */
    @OnlyIn(Dist.CLIENT)
    private void clientSetup(final FMLClientSetupEvent event) {
        // 客户端设置
        event.enqueueWork(() -> {
            // 注册屏幕
            MenuScreens.m_96206_(
                    ModMenuTypes.RUNE_READER.get(),
                    (menu, inventory, title) -> new RuneReaderScreen(menu, inventory, title)
            );
            MenuScreens.m_96206_(
                    ModMenuTypes.ADVANCED_RUNE_READER.get(),
                    (menu, inventory, title) -> new AdvancedRuneReaderScreen(menu, inventory, title)
            );

            // 注册装甲模型
            try {
                EntityModelSet entityModelSet = Minecraft.m_91087_().m_167973_();
                GolemArmorModel armorModel = ModModelLayers.getGolemArmorModel(entityModelSet);
                // A null result means baking failed inside ModModelLayers, which already logged
                // it; the map is then left unchanged.
                if (armorModel != null) {
                    golemArmorModels.put(ModItems.GOLEM_HELMET.get(), armorModel);
                    golemArmorModels.put(ModItems.GOLEM_CHESTPLATE.get(), armorModel);
                    golemArmorModels.put(ModItems.GOLEM_LEGGINGS.get(), armorModel);
                    golemArmorModels.put(ModItems.GOLEM_BOOTS.get(), armorModel);
                }
            } catch (Exception e) {
                // 记录错误但不中断流程
                LOGGER.error("Failed to register armor models", e);
            }
        });
    }

    /**
     * Returns the live map, not a copy, so any change a caller makes is seen by every other
     * reader.
     */
    public static Map<Item, HumanoidModel<LivingEntity>> getGolemArmorModels() {
        return golemArmorModels;
    }

    // 事件处理器类
    @Mod.EventBusSubscriber
    public static class ModEvents {
        // 玩家登录事件
        @SubscribeEvent
        public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            // Runs only when the player is a ServerPlayer on a level that fails the flag check.
            // The seed sent is the one ModWorldData holds for that player's level. It goes to that
            // one player's connection only, not broadcast.
            if (!event.getEntity().m_9236_().f_46443_ && event.getEntity() instanceof ServerPlayer player) {
                long seed = ModWorldData.getInstance(player.m_9236_()).getSeed();
                ModNetwork.NETWORK.sendTo(
                        new SyncWorldSeedPacket(seed),
                        player.f_8906_.f_9742_,
                        NetworkDirection.PLAY_TO_CLIENT
                );
            }
        }
    }

    // 设置配方的方法
    private void setupRecipes(FMLLoadCompleteEvent event) {
        // The exception is caught and logged, so a recipe setup failure does not abort loading.
        event.enqueueWork(() -> {
            try {
                ModRecipes.init();
            } catch (Exception e) {
                LOGGER.error("Failed to initialize recipes", e);
            }
        });
    }
}
