/*
 * Runs two home-screen animations: an endless linear spin on an ImageView and a pulse on a Button.
 * The pulse scales the button to 1.3 times its size and fades it to transparent.
 * PulseAnimatorListener posts 1 at start and 2 at end, and on 2 the AnimationHandler restarts the
 * same animator. Each cycle therefore takes 1500 ms of delay plus 1500 ms of running, 3000 ms in
 * all. The animator field keeps the latest pulse for getAnimator.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

public class ButtonAnimator {
    public static final ButtonAnimator instance = new ButtonAnimator();
    public Handler handler;
    public ObjectAnimator animator;

    public ButtonAnimator(){
        handler = new AnimationHandler(this);
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void startSpin(Object target){
        // The pivot is the view's centre; the view makes one full turn every 3000 ms, forever, and
        // fillAfter keeps the last transform.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3000);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        ((ImageView)target).startAnimation(rotate);
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void startPulse(Object view){
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.3f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.3f);
        PropertyValuesHolder fade = PropertyValuesHolder.ofFloat("alpha", 0f);

         animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, fade);

        animator.setStartDelay(1500);
        animator.setDuration(1500);
        animator.start();
        ((Button)view).setAlpha(1f);
        // Restarts reuse this animator, so the listener is attached once for each startPulse call
        // and not once per loop.
        animator.addListener(new PulseAnimatorListener(this, 1,2));
    }

    public final void sendState(int what){
        Message msg = new Message();
        msg.what = what;
        // The AnimationHandler was built in the constructor, which runs when the static instance
        // is created, so messages are handled on that thread's looper.
        handler.sendMessage(msg);
    }

    public static void sendStateFrom(ButtonAnimator owner, int what) {
        owner.sendState(what);
    }

    public static ObjectAnimator getAnimator(ButtonAnimator owner) {
        return owner.animator;
    }

}
