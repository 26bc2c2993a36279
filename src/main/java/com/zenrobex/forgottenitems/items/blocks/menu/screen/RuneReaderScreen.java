/*
 * Client screen for RuneReaderMenu with the same 176 by 222 layout as the advanced screen. It
 * draws its own rune_reader texture centered, and a translated title centered at y 13 instead of
 * 6. In m_88315_, m_280273_ draws under the superclass output and m_280072_ draws over it.
 */
package com.zenrobex.forgottenitems.items.blocks.menu.screen;

import com.zenrobex.forgottenitems.items.blocks.menu.RuneReaderMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class RuneReaderScreen extends AbstractContainerScreen<RuneReaderMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("forgottenitems:textures/gui/container/rune_reader.png");

    public RuneReaderScreen(RuneReaderMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // These two values feed both the centering math in m_7286_ and the title centering in
        // m_280003_, so changing them moves both.
        this.f_97726_ = 176;
        this.f_97727_ = 222;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Resets the shader color to opaque white so the texture is not tinted by a color left
        // over from earlier drawing.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        Component title = Component.m_237115_("block.forgottenitems.rune_reader");
        int titleWidth = this.f_96547_.m_92852_(title);
        graphics.m_280614_(this.f_96547_, title, (this.f_97726_ - titleWidth) / 2, 13, 0x404040, false);
    }
}
