/*
 * Callback for the end of a scale animation and of a fade animation.
 */
package com.zalrador.phonelive.callback;

public interface AnimationCallBack {
   void onScaleEnd();
   void onFadeEnd();
}
