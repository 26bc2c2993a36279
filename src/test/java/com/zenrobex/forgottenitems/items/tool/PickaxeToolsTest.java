/*
 * Runs the mod's pickaxes through the host. A server player's f_8941_ m_9280_ call breaks a placed
 * block, and the tests then read the level's recorded explosions, what is left at each position,
 * and the dropped item entities. Each test starts a fresh world with seed 7 in startWorld.
 * config() records the old value of each setting it changes, and restoreConfig replays those
 * restorers after the test. pickUpDrops() tallies and removes the dropped items, so each call sees
 * only what fell since the previous one.
 */
package com.zenrobex.forgottenitems.items.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The pickaxes as the host runs them: a server player breaks blocks through its game mode. */
class PickaxeToolsTest {
    /**
     * JUnit builds a new instance for each test by default, so this list starts empty every time
     * and holds only that test's restorers, in call order.
     */
    private final List<Runnable> restore = new ArrayList<>();
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void startWorld() throws Exception {
        var world = TestHost.startWorld(7L);
        level = world.serverLevel();
        player = world.player();
    }

    @AfterEach
    void restoreConfig() {
        restore.forEach(Runnable::run);
    }

    /**
     * Reads the current value before setting the new one, so the stored lambda can put it back
     * after the test.
     */
    private <T> void config(ForgeConfigSpec.ConfigValue<T> value, T setting) {
        T old = value.get();
        restore.add(() -> value.set(old));
        value.set(setting);
    }

    private ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private BlockPos place(Block block, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        level.m_46597_(pos, block.m_49966_());
        return pos;
    }

    /** The items lying in the level, by id, with their counts summed; they are picked up (removed). */
    private Map<String, Integer> pickUpDrops() {
        // A TreeMap keeps the ids sorted, although Map.equals in the assertions ignores order.
        Map<String, Integer> drops = new TreeMap<>();
        // merge returns the running sum, which is positive for any non-empty stack, so each
        // tallied item entity is also removed. Other entities fail the pattern match and stay in
        // the level.
        level.getEntities().removeIf(e -> e instanceof ItemEntity item
                && drops.merge(item.m_32055_().m_41720_().toString(), item.m_32055_().m_41613_(), Integer::sum) > 0);
        return drops;
    }

    @Test
    void explosionPickaxeBlastsAtTheMinedBlockWithItsConfiguredPowerAndTakesOneDamage() {
        // A multiplier of 2 and an obsidian power of 7 make the three expected powers all
        // different.
        config(ModConfig.EXPLOSION_PICKAXE_POWER_MULTIPLIER, 2.0);
        config(ModConfig.EXPLOSION_PICKAXE_OBSIDIAN_POWER, 7.0);
        ItemStack pickaxe = hold(ModItems.EXPLOSION_PICKAXE.get());
        player.f_8941_.m_9280_(place(Blocks.STONE, 4, 60, 0));
        player.f_8941_.m_9280_(place(Blocks.f_50080_, 6, 60, 0));
        player.f_8941_.m_9280_(place(Blocks.DIRT, 8, 60, 0));

        // stone: max(1, 1.5 x 2); obsidian: its own power; dirt: max(1, 0.5 x 2).
        assertEquals(List.of(3.0F, 7.0F, 1.0F), level.explosions.stream().map(Level.Explosion::power).toList());
        Level.Explosion first = level.explosions.get(0);
        // The first blast is centred in the stone block, comes from the player, sets no fire and
        // uses NONE, so by default it breaks no blocks.
        assertEquals(List.of(new Vec3(4.5, 60.5, 0.5), player, false, Level.ExplosionInteraction.NONE),
                List.of(first.position(), first.source(), first.fire(), first.interaction()));
        // Three blocks mined, three points of wear.
        assertEquals(3, pickaxe.m_41773_());
        // The player's m_20147_ flag is false again after the blasts.
        assertFalse(player.m_20147_());
        // Each block is then broken by the host with its drops.
        assertEquals(Map.of("minecraft:cobblestone", 1, "minecraft:obsidian", 1, "minecraft:dirt", 1), pickUpDrops());

        // With the setting on, the blast breaks blocks as TNT does and still sets no fire.
        config(ModConfig.EXPLOSION_PICKAXE_DESTROYS_BLOCKS, true);
        player.f_8941_.m_9280_(place(Blocks.IRON_ORE, 10, 60, 0));
        // Index 3, because the three earlier blasts are still in the list.
        Level.Explosion breaking = level.explosions.get(3);
        assertEquals(List.of(false, Level.ExplosionInteraction.TNT), List.of(breaking.fire(), breaking.interaction()));

        // On the client nothing happens.
        Level client = new Level(true);
        // Calls the item's m_6813_ hook directly with a client Level. No explosion is recorded,
        // but the value still goes from 3 to 4.
        pickaxe.m_41720_().m_6813_(pickaxe, client, Blocks.STONE.m_49966_(), BlockPos.f_121853_, player);
        assertTrue(client.explosions.isEmpty());
        assertEquals(4, pickaxe.m_41773_());
    }

    @Test
    void explosionPickaxeMakesThePlayerInvulnerableForTheBlastOnlyAndRestoresItsState() {
        List<Boolean> invulnerableInBlast = new ArrayList<>();
        // An anonymous ServerLevel subclass records the source's m_20147_ flag at the moment each
        // blast is created.
        ServerLevel blastLevel = new ServerLevel(new MinecraftServer(1L)) {
            @Override
            public Explosion m_255391_(Entity source, double x, double y, double z, float power, boolean fire,
                                       ExplosionInteraction interaction) {
                invulnerableInBlast.add(source.m_20147_());
                return super.m_255391_(source, x, y, z, power, fire, interaction);
            }
        };
        ServerPlayer miner = new ServerPlayer(blastLevel, "Miner");
        ItemStack pickaxe = new ItemStack(ModItems.EXPLOSION_PICKAXE.get());
        BlockState stone = Blocks.STONE.m_49966_();
        // Runs once with the flag false and once with it true. Inside the blast it reads true both
        // times, and afterwards it is back to its earlier value.
        for (boolean before : new boolean[] {false, true}) {
            miner.m_20331_(before);
            pickaxe.m_41720_().m_6813_(pickaxe, blastLevel, stone, BlockPos.f_121853_, miner);
            assertEquals(before, miner.m_20147_());
        }
        assertEquals(List.of(true, true), invulnerableInBlast);
    }

    @Test
    void gamblePickaxeWinsExtraCopiesLosesTheDropAndLeavesBlockEntitiesAlone() {
        // A duplicate chance of 1.0 makes the first block a sure win.
        config(ModConfig.GAMBLE_PICKAXE_FORTUNE_BONUS, 1.0);
        config(ModConfig.GAMBLE_PICKAXE_BASE_DUPLICATE_CHANCE, 1.0);
        ItemStack pickaxe = hold(ModItems.GAMBLE_PICKAXE.get());
        BlockPos pos = place(Blocks.STONE, 0, 50, 0);
        player.f_8941_.m_9280_(pos);
        int won = pickUpDrops().get("minecraft:cobblestone");
        // A win gives the normal drop plus 1 or 2 copies, so either 2 or 3 is accepted.
        assertTrue(won == 2 || won == 3, "one drop and 1 or 2 extra copies: " + won);
        assertTrue(level.m_46859_(pos));

        // A block with a block entity is mined as by any pickaxe: the reader is no pickaxe block, so no drop.
        BlockPos reader = place(ModBlocks.RUNE_READER.get(), 2, 50, 0);
        player.f_8941_.m_9280_(reader);
        // The reader is gone along with its block entity, and nothing drops.
        assertTrue(level.m_46859_(reader) && level.m_7702_(reader) == null);
        assertEquals(Map.of(), pickUpDrops());

        // With a chance of 0 and no fortune the gamble loses: the ore is removed and drops
        // nothing.
        config(ModConfig.GAMBLE_PICKAXE_BASE_DUPLICATE_CHANCE, 0.0);
        player.f_8941_.m_9280_(place(Blocks.IRON_ORE, 4, 50, 0));
        assertTrue(level.m_46859_(new BlockPos(4, 50, 0)));
        assertEquals(Map.of(), pickUpDrops());

        // Fortune I with a bonus of 1 per level makes a chance of 0 a sure win.
        pickaxe.m_41663_(Enchantments.f_44987_, 1);
        player.f_8941_.m_9280_(place(Blocks.IRON_ORE, 6, 50, 0));
        assertTrue(pickUpDrops().get("minecraft:raw_iron") >= 2);
        // Four blocks mined with this pickaxe so far (stone, reader, two iron ores) give four
        // points of wear.
        assertEquals(4, pickaxe.m_41773_());
    }

    @Test
    void veinPickaxeMinesTheConnectedOreUpToTheLimitOneDamageEach() {
        ItemStack pickaxe = hold(ModItems.VEIN_PICKAXE.get());
        // An ore body of four (one joined only by a corner), stone beside it, and an ore two blocks away.
        List<BlockPos> body = List.of(place(Blocks.IRON_ORE, 0, 40, 0), place(Blocks.IRON_ORE, 1, 40, 0),
                place(Blocks.IRON_ORE, 1, 41, 0), place(Blocks.IRON_ORE, 2, 42, 1));
        BlockPos stone = place(Blocks.STONE, 0, 41, 0);
        BlockPos apart = place(Blocks.IRON_ORE, 4, 42, 1);
        // The vein reaches (2, 42, 1) through its corner with (1, 41, 0), but not (4, 42, 1),
        // which lies one empty block further on.
        player.f_8941_.m_9280_(body.get(0));
        assertTrue(body.stream().allMatch(level::m_46859_));
        assertFalse(level.m_46859_(stone) || level.m_46859_(apart));
        // Four raw iron and four points of wear: one per block mined, the first included.
        assertEquals(Map.of("minecraft:raw_iron", 4), pickUpDrops());
        assertEquals(4, pickaxe.m_41773_());

        // A non-ore block is mined alone.
        player.f_8941_.m_9280_(stone);
        assertEquals(Map.of("minecraft:cobblestone", 1), pickUpDrops());
        // The single stone takes the wear from 4 to 5.
        assertEquals(5, pickaxe.m_41773_());

        // A limit of 2 stops the vein after two of the four refilled ores, and the wear goes from
        // 5 to 7.
        config(ModConfig.VEIN_PICKAXE_MAX_BLOCKS, 2);
        body.forEach(pos -> level.m_46597_(pos, Blocks.IRON_ORE.m_49966_()));
        player.f_8941_.m_9280_(body.get(0));
        assertEquals(2, body.stream().filter(level::m_46859_).count());
        assertEquals(7, pickaxe.m_41773_());
    }

    @Test
    void hastyPickaxeAndObsidianHarvesterSpeedsAndCorrectToolsFollowTheConfig() {
        config(ModConfig.HASTY_PICKAXE_SPEED_MULTIPLIER, 2.0);
        config(ModConfig.OBSIDIAN_HARVESTER_MULTIPLIER, 3.0);
        List<BlockState> blocks = List.of(Blocks.STONE.m_49966_(), Blocks.f_50080_.m_49966_(),
                Blocks.DIAMOND_ORE.m_49966_(), Blocks.DIRT.m_49966_());
        ItemStack hasty = hold(ModItems.HASTY_PICKAXE.get());
        ItemStack harvester = new ItemStack(ModItems.OBSIDIAN_HARVESTER.get());
        // With multiplier 2 the hasty pickaxe reads 24 on stone, obsidian and diamond ore, and 1
        // on dirt. The harvester reads 8 on stone and diamond ore but 24 on obsidian.
        assertEquals(List.of(24.0F, 24.0F, 24.0F, 1.0F), blocks.stream().map(s -> hasty.m_41720_().m_8102_(hasty, s)).toList());
        // Only the harvester counts as the correct tool for obsidian; neither does for dirt.
        assertEquals(List.of(true, false, true, false),
                blocks.stream().map(s -> hasty.m_41720_().isCorrectToolForDrops(hasty, s)).toList());
        assertEquals(List.of(8.0F, 24.0F, 8.0F, 1.0F),
                blocks.stream().map(s -> harvester.m_41720_().m_8102_(harvester, s)).toList());
        assertEquals(List.of(true, true, true, false),
                blocks.stream().map(s -> harvester.m_41720_().isCorrectToolForDrops(harvester, s)).toList());

        // Through the host: obsidian mined with the hasty pickaxe gives nothing, with the harvester itself.
        player.f_8941_.m_9280_(place(Blocks.f_50080_, 0, 30, 0));
        assertEquals(Map.of(), pickUpDrops());
        player.m_21008_(InteractionHand.MAIN_HAND, harvester);
        // Reuses the same position, which is empty again after the first obsidian was broken.
        player.f_8941_.m_9280_(place(Blocks.f_50080_, 0, 30, 0));
        assertEquals(Map.of("minecraft:obsidian", 1), pickUpDrops());
    }
}
