package com.galvotor.barfiangasht.Action;

import android.animation.Animator;
import android.app.Activity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Plays a YoYo animation technique on a view of the activity.
 */
public class SetAnimation {
    Activity activity;

    public SetAnimation(Activity activity) {
        this.activity = activity;
    }

    /** repeat plays it without end; the listener, when given, hears the animation's events. */
    public void animation(Techniques technique, int viewId, long duration, long delay, boolean repeat, Animator.AnimatorListener listener) {
        YoYo.AnimationComposer composer = YoYo.with(technique).duration(duration).delay(delay);
        if (repeat) {
            composer.repeat(YoYo.INFINITE);
        }
        if (listener != null) {
            composer.withListener(listener);
        }
        composer.playOn(activity.findViewById(viewId));
    }
}
