package com.brasazo.pojo;

/**
 * One row of the navigation drawer: an icon resource and the title that DrawerAdapter matches on.
 */
public class DrawerPOJO {
    private int icon;
    private String itemName;

    public DrawerPOJO(int icon, String itemName) {
        this.icon = icon;
        this.itemName = itemName;
    }

    public int getIcon() {
        return icon;
    }

    public String getItemName() {
        return itemName;
    }
}
