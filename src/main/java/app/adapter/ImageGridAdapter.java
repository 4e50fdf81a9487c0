/*
 * Supplies grid cells that each show one image, loaded by Picasso from the URL at the same
 * position in the array. getView reuses a recycled cell when one is passed in and finds its
 * ImageView through the ViewHolder tag set when the cell was created. It then has Picasso scale
 * and center-crop the image into that view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import garvivo.gbetanmu.R;

public class ImageGridAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public String[] urls;

    public ImageGridAdapter(Context context, String[] urls) {
        this.urls = urls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The cell count is the array length, so urls must be non-null before the grid asks for a
        // count.
        return urls.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A cell is inflated only when no recycled view is given; its holder is stored as the
            // tag so later reuse skips findViewById.
            convertView = inflater.inflate(R.layout.item_grid, null);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RequestCreator request = Picasso.get().load(urls[position]);
        request.fit();
        request.centerCrop();

        request.into(holder.image, null);

        return convertView;
    }

    static class ViewHolder {
        public ImageView image;
    }
}
