package com.zalrador.phonelive.event;

/**
 * Status 0 clears the search, 1 searches keyword, 2 reports an empty result for keyword.
 */
public class SearchEvent {
    private int status;
    private String keyword;

    public SearchEvent(int status, String keyword) {
        this.status = status;
        this.keyword = keyword;
    }

    public int getStatus() {
        return status;
    }

    public String getKeyword() {
        return keyword;
    }
}
