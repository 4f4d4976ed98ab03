/*
 * Single-method callback interface that hands an Android Animation to onAnimationEnd.
 */
package com.wellebex.multimedia.callback;

import android.view.animation.Animation;

public interface AnimationEndListener {
    void onAnimationEnd(Animation animation);
}
