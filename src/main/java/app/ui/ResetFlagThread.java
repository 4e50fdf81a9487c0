/*
 * Sleeps one second and then clears AppNavigator's navigating flag, ending its debounce window. If
 * it is interrupted, the flag stays set.
 */
package app.ui;

public class ResetFlagThread extends Thread{
    public final AppNavigator owner;

    public ResetFlagThread(AppNavigator owner){
        this.owner = owner;
    }

    @Override
    public void run(){
        try {
            Thread.sleep(1000);
            AppNavigator.setNavigating(owner, false);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
