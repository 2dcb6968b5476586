/*
 * Pairs a list of CategoryEntity items with an IEntity position tag, which starts at
 * OTHER_POSITION (2) until setTag changes it; the list stays null until setCategory is called.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

import java.util.ArrayList;

public class CategoryThreeEntity implements IEntity{
    private int tag = OTHER_POSITION;
    private ArrayList<CategoryEntity> category;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public ArrayList<CategoryEntity> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<CategoryEntity> category) {
        this.category = category;
    }
}
