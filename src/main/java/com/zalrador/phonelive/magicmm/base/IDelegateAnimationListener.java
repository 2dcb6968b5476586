/*
 * Callback interface with one no-argument void method, doAnimation.
 */
package com.zalrador.phonelive.magicmm.base;

public interface IDelegateAnimationListener {
    void doAnimation();
}
