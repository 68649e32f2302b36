/*
 * Lists gift codes the user already holds. Each row shows an icon, name, description, validity
 * text and the code, plus a copy button. A tap copies the item's code to the clipboard, reports
 * behavior event "274", and shows a dialog with the same code. The adapter sends no requests of
 * its own. It only renders the list given to setItems.
 */
package com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GiftCodeList;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ImageLoader;
import com.velsatec.utils.CommonTools;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

public class GiftAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Starts empty so getCount returns 0 before setItems; setItems replaces it and must not pass
     * null.
     */
    private List<GiftCodeList.ResponseData.GiftCode> items = new ArrayList<>();
    public int selectedIndex = -1;

    public class ViewHolder {
        public ImageView iconImg;
        public TextView nameText;
        public TextView descriptText;
        public TextView validityText;
        public TextView codeText;
        public Button giftButton;
    }

    /**
     * Replaces the list reference and notifies, so every visible row is rebound.
     */
    public void setItems(List<GiftCodeList.ResponseData.GiftCode> items) {
        this.items = items;
        ConfigStore.getInstance().getCount(4940712L);
        notifyDataSetChanged();
    }

    /**
     * Holds the activity for inflating rows, loading icons, copying and showing dialogs; no
     * presenter is created here.
     */
    public GiftAdapter(Activity activity) {
        this.activity = activity;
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
        ViewHolder viewHolder;
        // A new row has its six views looked up once and stored in the tag; recycled rows reuse
        // them.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "attiremoderntem"), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconImg = (ImageView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_icon_img"));
            viewHolder.nameText = (TextView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_name_tv"));
            viewHolder.descriptText = (TextView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_descript_tv"));
            viewHolder.validityText = (TextView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_term_of_validity_tv"));
            viewHolder.codeText = (TextView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_code"));
            viewHolder.giftButton = (Button) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_get_btn"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Positions past the list size are left unbound.
        if (items != null && items.size() > position) {
            // The icon URL comes from getPriceText and is loaded only when it starts with "http".
            if (!TextUtils.isEmpty(items.get(position).getPriceText()) && items.get(position).getPriceText().startsWith("http")) {
                ImageLoader.showImage(activity, items.get(position).getPriceText(), viewHolder.iconImg);
            }
            // The fields map across: the name from getImageUrl, the description from getSubtitle
            // and the validity text from getThumbnail.
            viewHolder.nameText.setText(items.get(position).getImageUrl());
            viewHolder.descriptText.setText(items.get(position).getSubtitle());
            viewHolder.validityText.setText(items.get(position).getThumbnail());
            // getItemName holds the code. Concatenating with "" makes it text, so a null code
            // shows as "null".
            viewHolder.codeText.setText("" + items.get(position).getItemName());

            // Set again on each bind, so a tap copies the code of the item currently in this row.
            viewHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the code and logs the copy under event 274, then shows the code in
                    // the copied dialog.
                    CommonTools.copy(activity, items.get(position).getItemName());
                    BehaviorReporter.reportActionWithKey("274", "giftrecord_copy", "0");
                    SessionStore.getInstance().computeScore(6704111L, new HashMap(), "prancebrandy", 7053419L);
                    String actionTitle = activity.getString(ResourceUtil.getStringId(activity, "ofnblmiaqezvhcrpjguw"));
                    HistoryCache.getInstance().computeWeight(6074959.0f, 799584);
                    // The dialog gets the same getItemName value that was copied above.
                    DialogManager.getInstance().showGiftCopySuccessDialog(activity, items.get(position).getItemName());
                }
            });
        }
        return convertView;
    }
}
