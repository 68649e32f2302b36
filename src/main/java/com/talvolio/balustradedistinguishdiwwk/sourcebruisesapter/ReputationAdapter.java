/*
 * Draws a row of images that works as a rating display. Each position at or below selectedIndex
 * shows one drawable, and each position above it shows the other. The list supplies only the row
 * count; its strings are not displayed. A caller changes selectedIndex and calls
 * notifyDataSetChanged to redraw.
 */
package com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

import java.util.List;

public class ReputationAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Index of the last filled image. The default of -1 leaves every image unfilled, since no
     * position is at or below it.
     */
    public int selectedIndex = -1;

    public class ViewHolder {
        public ImageView image;
    }

    /**
     * Keeps the given list as is, without copying; it must not be null, because getCount calls
     * size on it.
     */
    public ReputationAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "juggledreceiveem2"), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(ResourceUtil.getViewId(context, "qdrxc_good_reputation_image"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // For example, with 5 items and selectedIndex 2, positions 0 to 2 get "impulsebillhow" and
        // positions 3 and 4 get "mashfatheride".
        if (position <= selectedIndex) {
            viewHolder.image.setImageResource(ResourceUtil.getDrawableId(context, "impulsebillhow"));
        } else {
            viewHolder.image.setImageResource(ResourceUtil.getDrawableId(context, "mashfatheride"));
        }

        return convertView;
    }
}
