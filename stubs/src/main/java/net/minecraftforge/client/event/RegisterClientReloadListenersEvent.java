// Stand-in for Forge's RegisterClientReloadListenersEvent: adds a listener to the client's resource reloads.
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
    private final List<SimplePreparableReloadListener<?>> listeners;

    public RegisterClientReloadListenersEvent(List<SimplePreparableReloadListener<?>> listeners) {
        this.listeners = listeners;
    }

    /**
     * Takes only SimplePreparableReloadListener here; Forge's takes any PreparableReloadListener.
     */
    public void registerReloadListener(SimplePreparableReloadListener<?> listener) {
        listeners.add(listener);
    }
}
