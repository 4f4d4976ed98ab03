/*
 * Loads an animation resource once and replays that same Animation on any view passed to
 * startAnimation. Of its lifecycle events, only the end event is forwarded to an optional
 * listener.
 */
package com.wellebex.multimedia.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.wellebex.multimedia.callback.AnimationEndListener;

public class ViewAnimator {
    private Animation animation;

    public ViewAnimator(Context context, int resId,
                        final AnimationEndListener listener) {
        animation = AnimationUtils.loadAnimation(context, resId);
        if (null != animation) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // A null listener is allowed; end events are then simply dropped.
                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
        }
    }

    public void startAnimation(View view) {
        // Every call reuses the single instance loaded in the constructor rather than loading a
        // new one.
        view.startAnimation(animation);
    }

}
