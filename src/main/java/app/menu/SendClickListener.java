/*
 * Handles the chat screen's send button. It sends the WhatsApp message when the phone validation
 * helper reports a valid number, and also when the number is invalid but the field is not empty.
 * Only an empty field stops the send and shows a non-cancelable dialog whose OK button closes it.
 */
package app.menu;

import android.app.AlertDialog;
import android.view.View;

import garvivo.gbetanmu.activity.FastChat;

public class SendClickListener implements View.OnClickListener {
    public final FastChat chat;

    public SendClickListener(FastChat fastChat) {
        this.chat = fastChat;
    }

    @Override
    public void onClick(View view) {
        boolean phoneNumValid = FastChat.setupPhoneValidation(chat);
        if (phoneNumValid) {
            chat.sendWhatsAppMessage();
        } else {
            if (!chat.phoneEditText.getText().toString().isEmpty()) {
                chat.sendWhatsAppMessage();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(chat.context);
                builder.setMessage("Please Enter PhoneNumber.");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new CancelClickListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }
}
