// Stand-in for Minecraft's client: the one instance with its level, player, models, tints, screen and reload listeners.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.network.Connection;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;
    public Player f_91074_;
    /** The client's link to the server, set when its player logs in. */
    public Connection connection;
    public Screen screen;
    public int guiWidth = 427, guiHeight = 240;
    public final ItemColors itemColors = new ItemColors();
    public final List<SimplePreparableReloadListener<?>> reloadListeners = new ArrayList<>();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ResourceManager resourceManager = new ResourceManager() {};
    private final ProfilerFiller profiler = new ProfilerFiller() {};

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    /** A resource reload: the model set rebuilds its layers, then each registered listener prepares and applies. */
    public void reloadResources() {
        entityModels.reload();
        for (SimplePreparableReloadListener<?> listener : reloadListeners) listener.reload(resourceManager, profiler);
    }

    /** Opens a screen: it is initialised to the GUI size and becomes the current one. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }
}
