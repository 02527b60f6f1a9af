/*
 * Block model for the table's GeckoLib renderer; the "item" subtype makes it resolve the same
 * asset paths as the item renderer's model.
 */
package com.sydezo.enchantingtable;

import com.geckolib.model.DefaultedBlockGeoModel;

import net.minecraft.resources.Identifier;

public class AlkafirsEnchantingTableModel extends DefaultedBlockGeoModel<AlkafirsEnchantingTableBlockEntity> {

    public AlkafirsEnchantingTableModel() {
        super(Identifier.fromNamespaceAndPath(AlkafirsEnchantingTable.MOD_ID, "alkafirs_enchanting_table"));
    }

    @Override
    protected String subtype() {
        return "item";
    }
}
