// Stand-in for Minecraft's GuiGraphics: records each draw call (with the current translation applied) instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** One recorded draw: kind ("blit", "text", "fill", "tooltip"), what (texture or text), where, size and colour. */
    public record Draw(String kind, Object what, int x, int y, int width, int height, int color) {}

    public final List<Draw> draws = new ArrayList<>();
    private int offsetX, offsetY;

    public void translate(int dx, int dy) {
        offsetX += dx;
        offsetY += dy;
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        draws.add(new Draw("blit", texture, offsetX + x, offsetY + y, width, height, -1));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        int width = font.m_92852_(text);
        draws.add(new Draw("text", text.getString(), offsetX + x, offsetY + y, width, 9, color));
        return x + width;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        draws.add(new Draw("fill", null, offsetX + x1, offsetY + y1, x2 - x1, y2 - y1, color));
    }

    public void renderTooltip(Font font, Component text, int x, int y) {
        draws.add(new Draw("tooltip", text.getString(), offsetX + x, offsetY + y, font.m_92852_(text), 9, -1));
    }
}
