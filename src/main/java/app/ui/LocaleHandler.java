/*
 * Handles message 3 from ConnectButtonPanel.setCountry by showing the flag drawable and the
 * localized country name for panel.countryCode. The flag is looked up by resource name, so the
 * code must match a drawable name in the package.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import app.state.UiStrings;

import java.util.Locale;

public class LocaleHandler extends Handler {
    public final ConnectButtonPanel panel;

    public LocaleHandler(ConnectButtonPanel panel){
        this.panel = panel;
    }
    @Override
    public void handleMessage(Message message){
        //Show the flag drawable and country name for the chosen country code
        if(message.what == 3){
            if(!panel.countryCode.equals(UiStrings.emptyText)){
                // The flag fades in only while it is still hidden, which happens on the first
                // country.
                if(panel.flagButton.getAlpha() == 0f){
                    panel.flagButton.animate().alpha(1f);
                }
                // An empty language with the code as the region makes getDisplayCountry give the
                // country's name in the device's default locale.
                Locale loc = new Locale("", panel.countryCode);
                // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
                // throws Resources.NotFoundException.
                panel.flagButton.setBackground(ActivityHolder.instance.homeActivity.getResources()
                        .getDrawable(ActivityHolder.instance.homeActivity.getResources().getIdentifier(panel.countryCode, "drawable",
                                ActivityHolder.instance.homeActivity.getPackageName())));
                panel.countryLabel.setText("" + loc.getDisplayCountry());
            }
        }
    }

}
