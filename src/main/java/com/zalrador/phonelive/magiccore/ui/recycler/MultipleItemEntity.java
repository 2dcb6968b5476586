package com.zalrador.phonelive.magiccore.ui.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedHashMap;

/**
 * One row of a multi-type list: its fields are keyed by MultipleFields, and ITEM_TYPE (an Integer)
 * is its item type.
 */
public class MultipleItemEntity implements MultiItemEntity {

    private final LinkedHashMap<Object, Object> FIELDS;

    MultipleItemEntity(LinkedHashMap<Object, Object> fields) {
        this.FIELDS = fields;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getItemType() {
        return (Integer) FIELDS.get(MultipleFields.ITEM_TYPE);
    }

    /**
     * Null when the field was not set.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getField(Object key) {
        return (T) FIELDS.get(key);
    }

    public static final class Builder {
        private final LinkedHashMap<Object, Object> FIELDS = new LinkedHashMap<>();

        Builder() {
        }

        public final Builder setField(Object key, Object value) {
            FIELDS.put(key, value);
            return this;
        }

        public final MultipleItemEntity build() {
            return new MultipleItemEntity(FIELDS);
        }
    }
}
