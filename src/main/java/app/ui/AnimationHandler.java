/*
 * When AnimationHandler receives message 2, which PulseAnimatorListener sends as the pulse ends,
 * it restarts the same animator, so the pulse loops.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public class AnimationHandler extends Handler{
    public final ButtonAnimator owner;
    public AnimationHandler(ButtonAnimator owner){
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message message){
        //Restart the pulse once it has ended
        if(message.what == 2){
            ButtonAnimator.getAnimator(owner).start();
        }
    }
}
