package com.zalrador.phonelive.event;

/**
 * The user's name was changed; subscribers read isChange as a field.
 */
public class UserNameChangeEvent {
    public boolean isChange;

    public UserNameChangeEvent(boolean isChange) {
        this.isChange = isChange;
    }
}
