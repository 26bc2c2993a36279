/*
 * Holds one rune recipe in final fields: its id, output item, core item and custom flag.
 * ModRecipes sets the flag to false for its fixed ids below 1000 and to true for ids it issues
 * from 1000 up, and the id and flag together locate the recipe there.
 */
package com.zenrobex.forgottenitems.recipe;

import net.minecraft.world.item.Item;

public class RuneRecipe {
    private final int id;
    private final Item output;
    private final Item core;
    private final boolean isCustom;

    public RuneRecipe(int id, Item output, Item core, boolean isCustom) {
        this.id = id;
        this.output = output;
        this.core = core;
        this.isCustom = isCustom;
    }

    public int getId() {
        return id;
    }

    public Item getOutput() {
        return output;
    }

    public Item getCore() {
        return core;
    }

    public boolean isCustom() {
        return isCustom;
    }
}
