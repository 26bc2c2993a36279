/*
 * Derives a rune color from the world seed and the recipe id and stores it in the single shared
 * CUSTOM constant. Each call therefore overwrites the color that earlier callers see.
 */
package com.zenrobex.forgottenitems.util;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextColor;

public enum RuneColor {
    CUSTOM(ChatFormatting.WHITE);

    private final ChatFormatting defaultChatColor;
    private TextColor textColor;
    private int color;

    RuneColor(ChatFormatting defaultChatColor) {
        this.defaultChatColor = defaultChatColor;
    }

    public TextColor getChatColor() {
        return textColor;
    }

    public int getColor() {
        return color;
    }

    private void setColor(int color) {
        this.color = color;
        this.textColor = TextColor.m_131266_(color);
    }

    private static int generateRandomColor(Random random) {
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        // Packs the channels as 0xRRGGBB; r 255, g 128 and b 0 give 0xFF8000.
        return (r << 16) | (g << 8) | b;
    }

    public static RuneColor getColorById(int recipeId, long worldSeed) {
        // 基于世界种子和配方ID创建唯一的随机种子
        long combinedSeed = worldSeed + (recipeId * 31L);
        Random random = new Random(combinedSeed);
        // 生成随机颜色
        int randomColor = generateRandomColor(random);
        CUSTOM.setColor(randomColor);

        return CUSTOM;
    }
}
