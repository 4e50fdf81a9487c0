package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.z.a.a_2;

/**
 * Pager over the same URL array; the ViewGroup pages are removed when destroyed.
 */
public class ImagePagerAdapter extends a_2 {

    public LayoutInflater inflater;
    public String[] urls;

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public ImagePagerAdapter(Context context, String[] urls) {
        this.urls = urls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }
}
