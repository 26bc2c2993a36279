// Stand-in for Curios' ICuriosItemHandler: the curio stacks one entity wears, by slot type.
package top.theillusivec4.curios.api.type.capability;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, List<ItemStack>> curios = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer) { this.wearer = wearer; }

    /**
     * Stand-in only: the host equips a stack in the next slot of a slot type (e.g. "charm"). As Curios does, it
     * is refused when the wearer has no such slot type or the item is not in that slot type's tag.
     */
    public boolean equip(String identifier, ItemStack stack) {
        if (!CuriosApi.slotTypes(wearer).contains(identifier) || !CuriosApi.isTagged(identifier, stack)) {
            return false;
        }
        curios.computeIfAbsent(identifier, id -> new ArrayList<>()).add(stack);
        return true;
    }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        for (Map.Entry<String, List<ItemStack>> entry : curios.entrySet()) {
            List<ItemStack> stacks = entry.getValue();
            for (int i = 0; i < stacks.size(); i++) {
                if (!stacks.get(i).m_41619_() && filter.test(stacks.get(i))) {
                    return Optional.of(new SlotResult(new SlotContext(entry.getKey(), wearer, i), stacks.get(i)));
                }
            }
        }
        return Optional.empty();
    }
}
