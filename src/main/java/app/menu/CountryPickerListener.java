/*
 * Mirrors the country code picker's phone-number validity onto the chat screen. A valid number
 * gets the turned-in icon, "Valid Number" text in the primary color and sets isValid. An invalid
 * one gets the late icon, accent-colored "Invalid Number" text and clears isValid.
 */
package app.menu;

import com.hbb20.CountryCodePicker;

import garvivo.gbetanmu.R;
import garvivo.gbetanmu.activity.FastChat;

public class CountryPickerListener implements CountryCodePicker.PhoneNumberValidityChangeListener {
    public final FastChat chat;

    public CountryPickerListener(FastChat fastChat) {
        this.chat = fastChat;
    }

    @Override
    public void onValidityChanged(boolean isValidNumber) {
        if (isValidNumber) {
            chat.validityImage.setImageDrawable(chat.getResources().getDrawable(R.drawable.ic_assignment_turned_in));
            chat.validityText.setText("Valid Number");
            chat.validityText.setTextColor(chat.getResources().getColor(R.color.colorPrimary));
            chat.isValid = true;
        } else {
            chat.validityImage.setImageDrawable(chat.getResources().getDrawable(R.drawable.ic_assignment_late));
            chat.validityText.setText("Invalid Number");
            chat.validityText.setTextColor(chat.getResources().getColor(R.color.colorAccent));
            chat.isValid = false;
        }
    }
}
