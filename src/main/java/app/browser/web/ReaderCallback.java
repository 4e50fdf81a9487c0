package app.browser.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONTokener;

import garvivo.gbetanmu.activity.ReadingActivity;

/**
 * Receives the page's text (a JSON string) and opens it with the page's title in ReadingActivity.
 */
public class ReaderCallback implements ValueCallback<String> {
    public final Tab tab;

    public ReaderCallback(Tab tab) {
        this.tab = tab;
    }

    @Override
    public void onReceiveValue(String value) {
        String text = "";
        try {
            text = String.valueOf(new JSONTokener(value).nextValue());
        } catch (JSONException e) {
        }
        // The window the tab shows in (its own context may be the application's).
        Context context = ((View) tab.getParent()).getContext();
        Intent intent = new Intent(context, ReadingActivity.class);
        intent.putExtra("title", tab.getTitle());
        intent.putExtra("text", text);
        context.startActivity(intent);
    }
}
