/*
 * Binds a list of strings to inflated rows that carry a container, an icon and a text view. Each
 * bind records the row's position in its holder and logs the item. Tapping the container logs the
 * item at the last position bound to that row. setItems must be called with a non-null list before
 * the adapter is used, because getCount has no default list.
 */
package com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.singularflail.SessionHolder;

import java.util.List;

public class ChooseTypeAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    public int selectedIndex = -1;
    private double unusedRate = 17709.0;

    public class ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView disText;
        public int position;
    }

    /**
     * Only stores the reference and does not notify. A list that is already showing keeps its old
     * rows until the caller calls notifyDataSetChanged.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public ChooseTypeAdapter(Context context) {
        this.context = context;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row gets its views looked up once and kept in the tag; a recycled row reuses the
        // stored holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "compassperusedtem"), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.container = (LinearLayout) convertView.findViewById(ResourceUtil.getViewId(context, "qdrxc_chooseptype_ll"));
            viewHolder.icon = (ImageView) convertView.findViewById(ResourceUtil.getViewId(context, "qdrxc_chooseptype_icon_iv"));
            viewHolder.disText = (TextView) convertView.findViewById(ResourceUtil.getViewId(context, "qdrxc_chooseptype_dis_tv"));
            convertView.setTag(viewHolder);
            // The listener is attached only when a row is inflated, so it reads the position of
            // the latest bind, which every bind stores in the holder below.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLogger.error("xcaui1choose " + viewHolder.position + " " + items.get(viewHolder.position));
                    SessionHolder.getInstance().createList(3662975d, 449398L);
                }
            });
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.position = position;
        // The log reads items.get(position), which needs a non-null list.
        if (items != null) {
            AppLogger.error("xcaui0choose " + position + " " + items.get(position));
        }
        return convertView;
    }
}
