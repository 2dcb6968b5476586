/*
 * Position tag constants shared by implementing entities, such as CategoryThreeEntity's tag.
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

/**
 * 自定义多类型实体类
 */

public interface IEntity {
    int FIRST_POSITION = 1;
    int OTHER_POSITION = 2;
}
