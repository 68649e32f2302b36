/*
 * Lists claimable gift bags, each row showing an icon, a name, a description, a validity text, a
 * remaining count and a claim button. A tap shows the loading dialog and sends the bag id to
 * "giftBag/drawSdkGift" through a RequestPresenter. The adapter is that presenter's ResultView, so
 * the reply returns to onSuccess or onFailure. onSuccess parses the JSON body and shows a success
 * dialog with the gift code or a fail dialog. onFailure reports behavior event "269" with status
 * "1". setItems supplies the rows and redraws the list.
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
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GiftBagList;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ImageLoader;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawGiftAdapter extends BaseAdapter implements ResultView<String> {
    private Activity activity;
    /**
     * Starts empty so getCount returns 0 before setItems; setItems replaces it, and null would
     * make getCount throw.
     */
    private List<GiftBagList.ResponseData.GiftBag> items = new ArrayList<>();
    public int selectedIndex = -1;
    private float unusedScale = 59629.0F;
    /**
     * Created in the constructor with this adapter as the result view, so each claim request's
     * outcome reaches the two callbacks below.
     */
    private RequestSender<String> reporter;

    public class ViewHolder {
        public ImageView iconImg;
        public TextView nameText;
        public TextView descriptText;
        public TextView validityText;
        public TextView leftCountText;
        public Button giftButton;
    }

    /**
     * The endpoint path used by drawGift for every claim.
     */
    private String getBagApiPath() {
        return "giftBag/drawSdkGift";
    }

    /**
     * The loading dialog is shown before the request is sent. The id is turned into text by
     * concatenation, so bag 42 is sent as gift_bag_id "42".
     */
    private void drawGift(int giftBagPkId) {
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("gift_bag_id", giftBagPkId + "");
        reporter.sendRequest("", getBagApiPath(), params);
    }

    @Override
    public void onFailure(String data, ApiError error) {
        // Reports event "269" "gift_receive" with status "1" and the error message; the success
        // path reports the same event with "0".
        AppLogger.error("xcauidrawSdkGift type=" + data + " msg=" + error.getMsg());
        BehaviorReporter.reportAction("269", "gift_receive", "1", error.getMsg());
        TokenHolder.getInstance().computeRatio(new ArrayList<String>(), new ArrayList<String>(), 1346085.0, "discouragedfood");
    }

    /**
     * Success requires "code" equal to 1 and a "data" object; anything else, or a body that is not
     * JSON, shows the fail dialog. optInt gives 0 when "code" is missing, so a missing code also
     * counts as failure.
     */
    @Override
    public void onSuccess(String data, String result) {
        try {
            AppLogger.error("xcauidrawSdkGift type=" + data + " result=" + result);
            // A body that is not a JSON object throws JSONException here and goes to the catch
            // below.
            JSONObject jsonObject = new JSONObject(result);
            Registry.getInstance().countMatches(new ArrayList<String>());
            int statusCode = jsonObject.optInt("code");
            JSONObject jsonData = jsonObject.optJSONObject("data");
            // For example, {"code":1,"data":{"code":"AB12"}} shows the success dialog with AB12,
            // while {"code":0,"data":{}} shows the fail dialog.
            if (statusCode == 1 && jsonData != null) {
                // optString gives "" when "data" has no "code".
                String giftCode = jsonData.optString("code");

                ConfigHolder.getInstance().getItems(7143787L, new HashMap(), 3901975, 2071894);
                // With code 1 but no gift code, no dialog is shown, yet the success event is still
                // reported below.
                if (!TextUtils.isEmpty(giftCode)) {
                    DialogManager.getInstance().showGiftGetSuccessDialog(activity, giftCode);
                }
                // Reported only on this branch. A reply with a code other than 1, or a parse
                // error, shows the fail dialog without sending a behavior event.
                BehaviorReporter.reportActionWithKey("269", "gift_receive", "0");
            } else {
                DialogManager.getInstance().showGiftGetFailDialog(activity);
            }
        } catch (JSONException e) {
            // A parse error is printed and treated like a rejected claim.
            e.printStackTrace();
            DialogManager.getInstance().showGiftGetFailDialog(activity);
        }
    }

    /**
     * Replaces the list reference and notifies, so every visible row is bound again.
     */
    public void setItems(List<GiftBagList.ResponseData.GiftBag> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public DrawGiftAdapter(Activity activity) {
        this.activity = activity;
        reporter = new RequestPresenter(activity, this);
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
        // A new row has all six views looked up once and stored in the tag; recycled rows reuse
        // them.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "iindbeautytem"), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconImg = (ImageView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_icon_img"));
            viewHolder.nameText = (TextView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_name_tv"));
            viewHolder.descriptText = (TextView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_descript_tv"));
            viewHolder.validityText = (TextView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_term_of_validity_tv"));
            viewHolder.leftCountText = (TextView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_left_count"));
            viewHolder.giftButton = (Button) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_get_btn"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Positions past the list size are left unbound.
        if (items != null && items.size() > position) {
            // The icon URL comes from getType. Only values starting with "http" are loaded;
            // otherwise the row shows no icon, not that of the item it was recycled from.
            viewHolder.iconImg.setImageDrawable(null);
            if (!TextUtils.isEmpty(items.get(position).getType()) && items.get(position).getType().startsWith("http")) {
                ImageLoader.showImage(activity, items.get(position).getType(), viewHolder.iconImg);
            }
            // The fields map across: the name from getGiftName, the description from getName and
            // the validity text from getUrl.
            viewHolder.nameText.setText(items.get(position).getGiftName());
            viewHolder.descriptText.setText(items.get(position).getName());
            viewHolder.validityText.setText(items.get(position).getUrl());
            // Concatenating with "" makes the value text. A plain int passed to setText would be
            // read as a string resource id.
            viewHolder.leftCountText.setText("" + items.get(position).getLevel());
            // The listener is replaced on each bind, so a tap claims the bag at this row's current
            // position.
            viewHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawGift(items.get(position).getId());
                    Registry.getInstance().computeOffset("risingalways", 8001978.0f);
                }
            });
        }
        return convertView;
    }
}
