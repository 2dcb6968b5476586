package com.zalrador.phonelive.magiccore.ui.refresh;

/**
 * Paging state of a list; RefreshHandler keeps one, its callers only create it.
 */
public final class PagingBean {
}
