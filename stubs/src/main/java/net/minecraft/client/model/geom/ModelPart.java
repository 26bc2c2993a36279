// Stand-in for Minecraft's ModelPart: a baked part with its boxes, pose, visibility and named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
    /** One baked box: its corner, size, texture offset and growth. */
    public record Cube(int u, int v, float minX, float minY, float minZ, float sizeX, float sizeY, float sizeZ, float grow) {}

    public boolean f_104207_ = true;
    public PartPose pose;
    public final List<Cube> cubes;
    public final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.pose = pose;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }
}
