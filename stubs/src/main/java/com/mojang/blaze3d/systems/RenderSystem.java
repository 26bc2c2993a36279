// Stand-in for Blaze3D's RenderSystem: keeps the shader colour and the textures bound to each shader slot.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    public static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        shaderTextures.put(slot, texture);
    }
}
