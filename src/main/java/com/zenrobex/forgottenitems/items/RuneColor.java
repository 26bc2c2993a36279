/*
 * Maps a recipe id and a world seed to a repeatable color. The mixed seed drives java.util.Random
 * for three bytes, and the result is written into the single shared CUSTOM constant, which each
 * call overwrites.
 */
package com.zenrobex.forgottenitems.items;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextColor;

public enum RuneColor {
    CUSTOM(ChatFormatting.WHITE); // 只保留默认颜色

    private final ChatFormatting defaultChatColor;
    private TextColor textColor;
    private int color;

    RuneColor(ChatFormatting defaultColor) {
        this.defaultChatColor = defaultColor;
    }

    public TextColor getChatColor() {
        return textColor;
    }

    public int getColor() {
        return color;
    }

    // 设置颜色的方法
    private void setColor(int color) {
        this.color = color;
        this.textColor = TextColor.m_131266_(color);
    }

    // 生成固定的随机颜色
    private static int generateRandomColor(Random random) {
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        // Packs the bytes as 0xRRGGBB; r=255, g=0, b=128 gives 0xFF0080, which is 16711808.
        return (r << 16) | (g << 8) | b;
    }

    public static RuneColor getColorById(int recipeId, long worldSeed) {
        // 结合世界种子和配方ID来生成随机数
        long combinedSeed = worldSeed + (recipeId * 31L);
        // The same id and seed always give the same color; id 2 with seed 100 seeds Random with
        // 162.
        Random random = new Random(combinedSeed);
        int randomColor = generateRandomColor(random);

        // 每次调用时更新颜色
        CUSTOM.setColor(randomColor);
        // Returns the shared constant, so read getColor() right after the call; a later call
        // repaints every earlier reference.
        return CUSTOM;
    }
}
