/*
 * Plain holder pairing a list of moments with one PersonEntity profile and a followed flag, with
 * only getters and setters.
 */
package com.zalrador.phonelive.magicmm.mine.entity;

import com.zalrador.phonelive.magiccore.net.entity.MomentsEntity;
import com.zalrador.phonelive.magicmm.main.mine.entity.PersonEntity;

import java.util.List;

/**
 * 用户主页 (api/moments/user/moments): the user's moments and profile.
 */
public class UserEntity {

    /**
     * list and person stay null until set, so callers must check both before use. A null list is
     * distinct from an empty one.
     */
    private List<MomentsEntity> list;
    private PersonEntity person;
    private boolean followed;

    public List<MomentsEntity> getList() {
        return list;
    }

    public void setList(List<MomentsEntity> list) {
        this.list = list;
    }

    public PersonEntity getPerson() {
        return person;
    }

    public void setPerson(PersonEntity person) {
        this.person = person;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
