package com.zalrador.phonelive.magiccore.ui.recycler;

import java.util.ArrayList;

/**
 * Turns a reply's JSON into list rows. Subclasses add the rows of getJsonData() to ENTITIES in
 * convert(); each new JSON empties ENTITIES first, so a refresh holds only the new rows (callers
 * read the rows at fixed indexes).
 */
public abstract class DataConverter {

    protected final ArrayList<MultipleItemEntity> ENTITIES = new ArrayList<>();
    private String mJsonData = null;

    public abstract ArrayList<MultipleItemEntity> convert();

    public DataConverter setJsonData(String json) {
        this.mJsonData = json;
        ENTITIES.clear();
        return this;
    }

    protected String getJsonData() {
        return mJsonData;
    }
}
