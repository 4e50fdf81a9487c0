/*
 * Exercises the quick-chat screen. A country code picker and a phone field drive a validity label
 * and the isValid flag. The send control either shows an alert for missing input or starts an
 * intent for a chat send link that carries the full number and the trimmed, percent-encoded
 * message. A number returned from a picker fills the field and can change the country code. Each
 * test builds a fresh activity with country code 1 preselected.
 */
package garvivo.gbetanmu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FastChatTest {

    private FastChat chat;

    @Before
    public void open() {
        chat = Robolectric.buildActivity(FastChat.class).setup().get();
        // Fixing code 1 means the valid-number case and the expected link (1 followed by ten
        // digits) do not depend on the default country.
        chat.countryCodePicker.setCountryForPhoneCode(1);
    }

    /**
     * Returns the message of the latest alert after a send tap, or null when no alert has been
     * shown in this test yet.
     */
    private String sendDialog() {
        chat.sendCard.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void pickerChecksTheNumberAndSendOpensWhatsApp() {
        chat.phoneEditText.setText("12");
        assertEquals("Invalid Number", chat.validityText.getText().toString());
        chat.phoneEditText.setText("2015550123");
        assertEquals("Valid Number", chat.validityText.getText().toString());
        assertTrue(chat.isValid);
        // Worked case: " hi there & bye " is trimmed, spaces become %20 and & becomes %26, and the
        // phone becomes 1 joined to 2015550123, giving 12015550123.
        chat.messageEditText.setText(" hi there & bye ");
        assertNull(sendDialog());
        assertEquals("https://api.whatsapp.com/send?phone=12015550123&text=hi%20there%20%26%20bye",
                shadowOf(chat).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyMessageOrNumberShowsItsDialog() {
        // "12" is invalid but not empty, and the message is only spaces, so the message alert is
        // shown; an invalid number alone raises no alert.
        chat.phoneEditText.setText("12");
        chat.messageEditText.setText("  ");
        assertEquals("Please Enter Message.", sendDialog());
        // Once the number is empty, the phone alert appears even though the message is still
        // blank, so the phone check comes first.
        chat.phoneEditText.setText("");
        assertEquals("Please Enter PhoneNumber.", sendDialog());
        // Neither alert case starts any activity.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void clearButtonEmptiesTheMessage() {
        chat.messageEditText.setText("hello");
        assertEquals(View.VISIBLE, chat.clearButton.getVisibility());
        chat.clearButton.performClick();
        assertEquals("", chat.messageEditText.getText().toString());
        assertEquals(View.GONE, chat.clearButton.getVisibility());
    }

    @Test
    public void pickedNumberFillsTheField() {
        chat.countryCodePicker.setCountryForPhoneCode(91);
        // The picked number arrives in the selectNumber extra.
        chat.onActivityResult(55, 0, new Intent().putExtra("selectNumber", "+14155550123"));
        // A +1 number replaces the preselected 91 with code 1 and leaves only the national digits.
        // Non-digits the field may add are stripped before comparing.
        assertEquals("4155550123", chat.phoneEditText.getText().toString().replaceAll("\\D", ""));
        assertEquals("1", chat.countryCodePicker.getSelectedCountryCode());
        // A number without a leading plus goes into the field unchanged.
        chat.onActivityResult(55, 0, new Intent().putExtra("selectNumber", "0123"));
        assertEquals("0123", chat.phoneEditText.getText().toString());
    }

    @Test
    public void backAndUpGoToTheHub() {
        // Reuses the shared hub-navigation check defined in GbshowTest.
        GbshowTest.assertBackAndUpGoToHub(chat);
    }
}
