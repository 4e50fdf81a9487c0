/*
 * Passes animator start and end on to ButtonAnimator as message codes; ButtonAnimator sends 1 and
 * 2, and only 2 makes AnimationHandler restart the pulse. Cancel and repeat send nothing, but
 * Android calls onAnimationEnd after a cancel, so a cancelled pulse still restarts.
 */
package app.ui;

import android.animation.Animator;

public class PulseAnimatorListener implements Animator.AnimatorListener{
    public final int startValue;
    public final int endValue;
    public final ButtonAnimator owner;
    public PulseAnimatorListener(ButtonAnimator owner, int startValue, int endValue){
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ButtonAnimator.sendStateFrom(owner, startValue);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ButtonAnimator.sendStateFrom(owner, endValue);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
