/*
 * Shows a list of image tiles, each of which leads to a link, and reports every tap to the server.
 * For each item, a preferences flag stored under its getHint key chooses which image is shown:
 * getName before the first tap, getPath after it. A tap swaps the image, stores the flag on the
 * first tap, and sends a report to "sdk/reportJoinCommunity" through a RequestPresenter. It then
 * opens the item's getLabel as a URL. The adapter is that presenter's ResultView, and it only logs
 * the outcome. Call setItems to fill the list; until then it is empty.
 */
package com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GuidanceInfo;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ImageLoader;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.ActivityUtil;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.PrefsStore;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.MetricsHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List adapter whose image taps are reported through a RequestPresenter. The adapter is also that
 * presenter's ResultView, so it receives the outcome of each report.
 */
public class AssociationAdapter extends BaseAdapter implements ResultView<String> {
    /**
     * Used to inflate rows, read and write preferences, load images, open links, and as the
     * presenter's context.
     */
    private Activity activity;
    /**
     * Starts as an empty list, so getCount returns 0 before setItems. setItems replaces the
     * reference, so it must not be given null, because getCount calls size on it.
     */
    private List<GuidanceInfo.ResponseBody.Entry> items = new ArrayList<>();
    public int selectedIndex = -1;
    /**
     * Built in the constructor with this adapter as the result view, so replies to its requests
     * arrive at onFailure and onSuccess below.
     */
    private RequestSender<String> reporter;

    /**
     * role_id and server_id are added only when SdkManager has server info; otherwise the request
     * carries just "reward". The reward is the tapped item's hint, which may be empty.
     */
    private void reportJoinCommunity(String reward) {
        HashMap<String, String> params = new HashMap<>();
        if (SdkManager.getInstance().getServerInfo() != null) {
            params.put("role_id", SdkManager.getInstance().getServerInfo().getRole_id());
            params.put("server_id", SdkManager.getInstance().getServerInfo().getSid());
        }
        params.put("reward", reward);
        reporter.sendRequest("", "sdk/reportJoinCommunity", params);
    }

    /**
     * Kept in the row's tag so that recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        public ImageView imageView;
    }

    /**
     * Only logs. The clicked flag is stored before the report is sent, so it stays set even when
     * the report fails.
     */
    @Override
    public void onFailure(String data, ApiError error) {
        AppLogger.error("onReqFail assocadapter type=" + data + " code=" + error.getCode() + " msg=" + error.getMsg());
    }

    /**
     * Only logs the reply; nothing in the list changes on success.
     */
    @Override
    public void onSuccess(String data, String result) {
        AppLogger.error("assocadapter type=" + data + " result=" + result);
    }

    /**
     * Replaces the list and notifies, so the ListView asks for every row again through getView.
     */
    public void setItems(List<GuidanceInfo.ResponseBody.Entry> items) {
        this.items = items;
        notifyDataSetChanged();
        MetricsHolder.getInstance().getLimit(2722604f, new HashMap());
    }

    public AssociationAdapter(Activity activity) {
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
        // The position doubles as the id, so ids do not stay tied to an item after setItems.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row its layout params without
            // adding it to the parent, which an AdapterView does not allow.
            convertView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "scorchesappointtem"), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_association_iv"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Skips binding for a position past the current list size and returns the row unchanged.
        if (items != null && items.size() > position) {
            // A stored flag under the item's key marks it as already clicked; then the alternate image is shown
            String clickedFlag = null;
            // An item with an empty hint has no key to look up, so clickedFlag stays null and it
            // always shows its getName image.
            if (!TextUtils.isEmpty(items.get(position).getHint())) {
                clickedFlag = (String) PrefsStore.get(activity, items.get(position).getHint(), "");
            }
            // Only values starting with "http" are loaded. Otherwise the row shows no image, not
            // that of the item it was recycled from.
            viewHolder.imageView.setImageDrawable(null);
            // For example, an item whose hint key holds "1" shows its getPath image; with no
            // stored value it shows its getName image.
            if (TextUtils.isEmpty(clickedFlag)) {
                if (!TextUtils.isEmpty(items.get(position).getName()) && items.get(position).getName().startsWith("http")) {
                    ImageLoader.showImage(activity, items.get(position).getName(), viewHolder.imageView);
                }
            } else {
                if (!TextUtils.isEmpty(items.get(position).getPath()) && items.get(position).getPath().startsWith("http")) {
                    ImageLoader.showImage(activity, items.get(position).getPath(), viewHolder.imageView);
                }
            }
            // A new listener is set on each bind, so the tap acts on this row's current position
            // rather than on a recycled one.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read again at tap time because an earlier tap on this item may
                    // have stored it after the row was bound.
                    String clickedFlag = (String) PrefsStore.get(activity, items.get(position).getHint(), "");
                    if (TextUtils.isEmpty(clickedFlag)) {
                        // On the first tap the image switches to getPath at once, without waiting
                        // for the list to rebind.
                        if (!TextUtils.isEmpty(items.get(position).getPath()) && items.get(position).getPath().startsWith("http")) {
                            ImageLoader.showImage(activity, items.get(position).getPath(), viewHolder.imageView);
                        }
                        // Keyless items store no flag, as the bind above reads none for them.
                        if (!TextUtils.isEmpty(items.get(position).getHint())) {
                            PrefsStore.put(activity, items.get(position).getHint(), "1");
                        }
                        reportJoinCommunity(items.get(position).getHint());
                        CounterHolder.getInstance().countTotal(5636564d);
                    } else {
                        // Later taps skip the image swap and the flag write but still send the
                        // report, so every tap is reported.
                        reportJoinCommunity(items.get(position).getHint());
                        ConfigHolder.getInstance().buildMapping(1023005);
                    }
                    // Runs on both branches, after the report has been handed to the presenter.
                    ActivityUtil.openUrl(activity, items.get(position).getLabel());
                }
            });
        }
        return convertView;
    }
}
