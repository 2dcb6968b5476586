/*
 * Replacement of BaseRecyclerViewAdapterHelper's MultiItemEntity, written from the callers: an
 * item that tells BaseMultiItemQuickAdapter which of its registered layouts it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
