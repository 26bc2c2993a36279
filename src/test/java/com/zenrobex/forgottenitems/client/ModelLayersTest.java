/*
 * Checks the mod's client armor models on a booted test host: that the three model layers are
 * registered, baked once per resource load and rebuilt on reload, and what each armor piece draws
 * in each slot. The helper original builds a plain humanoid model with three fields set. The
 * helper worn hands that model to the item's client extensions, so a test can see which parts the
 * returned model shows and whether it keeps those fields. worn writes the model it got into a
 * one-element array the caller passes in, because its return value is already the list of visible
 * part names.
 */
package com.zenrobex.forgottenitems.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.client.models.GolemArmorModel;
import com.zenrobex.forgottenitems.client.models.ModModelLayers;
import com.zenrobex.forgottenitems.items.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class ModelLayersTest {
    /**
     * The names are in the same order as the seven parts that worn reads from the model; index i
     * of that array is reported as PARTS.get(i), so the two orders must stay in step.
     */
    private static final List<String> PARTS = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");

    @BeforeAll
    static void boot() {
        // Runs once before the tests; everything below reads the game state it sets up.
        TestHost.boot();
    }

    private static HumanoidModel<?> original() {
        // Each call bakes a 64 by 64 humanoid layer with no cube deformation into a fresh model,
        // so no test sees changes made by another.
        HumanoidModel<?> model = new HumanoidModel<>(LayerDefinition.m_171565_(
                HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_());
        // The golem test later expects these three values on the shared model, which shows that
        // the armor model takes them from the model it is given.
        model.f_102817_ = true;
        model.f_102610_ = true;
        model.f_102816_ = HumanoidModel.ArmPose.BLOCK;
        return model;
    }

    /** The model the host draws for the piece worn in the slot, and the names of its visible parts. */
    private static List<String> worn(Item item, EquipmentSlot slot, HumanoidModel<?>[] drawn) {
        // The local player, a new one-item stack, the slot and a fresh original are passed in; the
        // model that comes back need not be the one handed in.
        HumanoidModel<?> model = IClientItemExtensions.of(item)
                .getHumanoidArmorModel(Minecraft.m_91087_().f_91074_, new ItemStack(item), slot, original());
        // Callers read the model itself through this slot, for cube counts, child parts and copied
        // fields.
        drawn[0] = model;
        ModelPart[] parts = {model.f_102808_, model.f_102809_, model.f_102810_, model.f_102811_, model.f_102812_,
                model.f_102813_, model.f_102814_};
        List<String> visible = new ArrayList<>();
        // A part counts as visible when its f_104207_ flag is set; for example, a model with only
        // its two leg parts set yields right_leg, left_leg.
        for (int i = 0; i < parts.length; i++) if (parts[i].f_104207_) visible.add(PARTS.get(i));
        return visible;
    }

    @Test
    void layersAreRegisteredBakedOnceClearedOnReloadAndAddLayersRebakesTheGolemModel() {
        Minecraft mc = Minecraft.m_91087_();
        // All three getters below are asked with this same set, so the identity checks compare one
        // cache.
        EntityModelSet set = mc.m_167973_();
        // Only membership is checked; the set may hold other layers too.
        assertTrue(set.definitions.keySet().containsAll(List.of(ModModelLayers.CUSHIONED_BOOTS_LAYER,
                ModModelLayers.LIFEBELT_LAYER, ModModelLayers.GOLEM_ARMOR_LAYER)));

        var boots = ModModelLayers.getBootsModel(set);
        var lifebelt = ModModelLayers.getLifebeltModel(set);
        GolemArmorModel golem = ModModelLayers.getGolemArmorModel(set);
        // Getting the same instance on the second call shows that the model is baked once and then
        // kept.
        assertSame(boots, ModModelLayers.getBootsModel(set));
        assertSame(golem, ModModelLayers.getGolemArmorModel(set));
        // After the reload each getter must bake anew; the lifebelt reference was kept only for
        // this comparison.
        mc.reloadResources();
        assertNotSame(boots, ModModelLayers.getBootsModel(set));
        assertNotSame(lifebelt, ModModelLayers.getLifebeltModel(set));
        assertNotSame(golem, ModModelLayers.getGolemArmorModel(set));

        // The older registry in client/ re-bakes its golem model when layers are added.
        GolemArmorModel before = com.zenrobex.forgottenitems.client.ModModelLayers.getGolemArmorModel(set);
        // The event goes to the first loaded mod's bus and wraps the same model set.
        Launcher.mods().get(0).modBus().post(new EntityRenderersEvent.AddLayers(set));
        GolemArmorModel after = com.zenrobex.forgottenitems.client.ModModelLayers.getGolemArmorModel(set);
        assertNotSame(before, after);
        // A second call after the event gives back the rebuilt instance, so the re-bake happens on
        // the event and not on every call.
        assertSame(after, com.zenrobex.forgottenitems.client.ModModelLayers.getGolemArmorModel(set));
    }

    @Test
    void cushionedBootsShowTheirFeetOnlyOnTheFeet() {
        // worn fills this on each call, so each check reads the model from the call just before
        // it.
        HumanoidModel<?>[] drawn = new HumanoidModel<?>[1];
        Item boots = ModItems.CUSHIONED_BOOTS.get();
        assertEquals(List.of("right_leg", "left_leg"), worn(boots, EquipmentSlot.FEET, drawn));
        // The f_102813_ part, which is the right_leg entry in worn's order, holds two cubes.
        assertEquals(2, drawn[0].f_102813_.cubes.size());
        // The two flags that original sets survive into the boots model.
        assertTrue(drawn[0].f_102817_ && drawn[0].f_102610_);
        // The same boots asked for the LEGS slot show no parts at all.
        assertEquals(List.of(), worn(boots, EquipmentSlot.LEGS, drawn));
    }

    @Test
    void lifebeltShowsItsBodyRingOnlyOnTheChest() {
        HumanoidModel<?>[] drawn = new HumanoidModel<?>[1];
        Item lifebelt = ModItems.LIFEBELT.get();
        assertEquals(List.of("body"), worn(lifebelt, EquipmentSlot.CHEST, drawn));
        // The body part's children are compared in the order its key set yields them, so both the
        // four names and their order are checked.
        assertEquals(List.of("shape1", "shape11", "shape2", "shape21"), List.copyOf(drawn[0].f_102810_.children.keySet()));
        // Asked for HEAD, the lifebelt shows nothing.
        assertEquals(List.of(), worn(lifebelt, EquipmentSlot.HEAD, drawn));
    }

    @Test
    void golemPiecesShareOneModelShowingJustTheWornSlotWithTheOriginalPose() {
        HumanoidModel<?>[] drawn = new HumanoidModel<?>[1];
        // LEGS and FEET both map to the two leg parts, so leggings and boots are told apart only
        // by slot, not by visible parts.
        Map<EquipmentSlot, List<String>> expected = Map.of(
                EquipmentSlot.HEAD, List.of("head", "hat"),
                EquipmentSlot.CHEST, List.of("body", "right_arm", "left_arm"),
                EquipmentSlot.LEGS, List.of("right_leg", "left_leg"),
                EquipmentSlot.FEET, List.of("right_leg", "left_leg"));
        List<Item> pieces = List.of(ModItems.GOLEM_HELMET.get(), ModItems.GOLEM_CHESTPLATE.get(),
                ModItems.GOLEM_LEGGINGS.get(), ModItems.GOLEM_BOOTS.get());
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        HumanoidModel<?> shared = null;
        // Each of the four pieces is worn in its own slot, and worn builds a fresh original every
        // time.
        for (int i = 0; i < 4; i++) {
            assertEquals(expected.get(slots.get(i)), worn(pieces.get(i), slots.get(i), drawn));
            assertTrue(drawn[0] instanceof GolemArmorModel);
            // The first pass sets shared, and every later pass must get that very instance back.
            assertTrue(shared == null || shared == drawn[0]);
            shared = drawn[0];
        }
        // The three values set in original come through, and f_102609_, which original leaves as
        // the model was built, reads false.
        assertEquals(List.of(true, true, false, HumanoidModel.ArmPose.BLOCK),
                List.of(shared.f_102817_, shared.f_102610_, shared.f_102609_, shared.f_102816_));
        // The feet pieces hang under the legs, so they move with them.
        assertTrue(shared.f_102813_.children.containsKey("right_foot_top"));
    }
}
