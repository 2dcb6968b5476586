package com.zalrador.phonelive.bean;

import java.util.ArrayList;

/**
 * The words that may not be sent in a live chat.
 */
public class ForbiddenBean {
    private ArrayList<String> forbiddenWords;

    public ArrayList<String> getForbiddenWords() {
        return forbiddenWords;
    }
}
