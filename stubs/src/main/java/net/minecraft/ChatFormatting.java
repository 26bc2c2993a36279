// Stand-in for Minecraft's ChatFormatting: the named text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    BLUE(0x5555FF), GREEN(0x55FF55), AQUA(0x55FFFF), GOLD(0xFFAA00), GRAY(0xAAAAAA), WHITE(0xFFFFFF);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public Integer m_126665_() { return color; }
}
