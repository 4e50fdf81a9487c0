/*
 * Watches the phone field on the chat screen and toggles its clear button from onTextChanged
 * alone, the other two callbacks being empty. An empty field sets the button to GONE, so it also
 * takes no layout space.
 */
package app.menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import garvivo.gbetanmu.activity.FastChat;

// Shows the clear button only while the field has text
public class PhoneTextWatcher implements TextWatcher {
    public final FastChat chat;

    public PhoneTextWatcher(FastChat fastChat) {
        this.chat = fastChat;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        if (s.length() != 0) {
            chat.clearButton.setVisibility(View.VISIBLE);
        } else {
            chat.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
