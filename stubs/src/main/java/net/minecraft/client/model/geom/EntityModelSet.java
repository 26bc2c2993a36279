// Stand-in for Minecraft's EntityModelSet: layer definitions registered by mods, built on reload and baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    /** What RegisterLayerDefinitions handed in; suppliers run when the roots are built. */
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new LinkedHashMap<>();
    private Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    /** The resource reload step: builds every registered layer definition anew. */
    public void reload() {
        Map<ModelLayerLocation, LayerDefinition> built = new HashMap<>();
        definitions.forEach((location, supplier) -> built.put(location, supplier.get()));
        roots = built;
    }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
