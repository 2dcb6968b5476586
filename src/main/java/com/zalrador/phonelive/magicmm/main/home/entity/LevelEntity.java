/*
 * Plain holder for one level's id, name and image plus an int tag, with pass-through getters and
 * setters and no checks.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

/**
 * 等级; tag 1 marks the first level on the home page.
 */
public class LevelEntity implements IEntity {

    private String levelId;
    private String levelName;
    private String levelImg;
    /**
     * A primitive int, so it reads as 0 until setTag runs rather than null.
     */
    private int tag;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
