/*
 * Builds ViewPager pages, one per URL, each an inflated layout whose ImageView Picasso fills with
 * the image fitted and center-cropped. instantiateItem adds the page to the container and returns
 * the page itself as the key. That is why isViewFromObject compares by identity and destroyItem
 * can cast the key back to a View to remove it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import garvivo.gbetanmu.R;

public class ImagePagerAdapter extends PagerAdapter {

    public LayoutInflater inflater;
    public String[] urls;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public ImagePagerAdapter(Context context, String[] urls) {
        this.urls = urls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.item_pager, container, false);
        Picasso.get().load(urls[position]).fit().centerCrop().into((ImageView) page.findViewById(R.id.item_img));
        container.addView(page);
        return page;
    }
}
