/*
 * Click handler that does nothing; its constructor ignores the chat screen passed in.
 */
package app.menu;

import android.view.View;

import garvivo.gbetanmu.activity.FastChat;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(FastChat fastChat) {
    }

    @Override
    public void onClick(View view) {

    }
}
