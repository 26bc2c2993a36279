// Stand-in for Forge's EntityRenderersEvent: layer definitions handed to the model set, and the baked set when layers are added.
package net.minecraftforge.client.event;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final EntityModelSet modelSet;

        public RegisterLayerDefinitions(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        /**
         * Forge stores the supplier for the game to bake later; this stub puts it straight into
         * the model set's definitions.
         */
        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) {
            modelSet.definitions.put(location, supplier);
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final EntityModelSet modelSet;

        public AddLayers(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        public EntityModelSet getEntityModels() {
            return modelSet;
        }
    }
}
