/*
 * Drop-down list of saved sessions shown under an anchor view; each row shows a session's key next
 * to a delete area. Row taps go to the caller's item listener. The delete area's tag holds the row
 * position, which the click handler passes to the delete callback together with the live item
 * list.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.SessionInfo;
import com.talvolio.balustradedistinguishdiwwk.nightdresseseverybodytener.ListResultCallback;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

import java.util.List;

/**
 * 已保存账号的下拉列表：点击行回调选中位置，点击删除回调位置和列表
 */
public class AccountPopup<T extends SessionInfo> extends PopupWindow {

    private Activity activity;
    /**
     * The caller's own list, kept by reference, so changes the delete callback makes to it appear
     * after notifyDataSetChanged.
     */
    private List<T> items;
    private ListResultCallback deleteCallback;
    private AccountAdapter adapter;

    public AccountPopup(Activity activity, List<T> items, AdapterView.OnItemClickListener itemClickListener, ListResultCallback deleteCallback) {
        super(activity);
        this.activity = activity;
        this.items = items;
        this.deleteCallback = deleteCallback;

        // Inflated with no parent, so the root's layout params are ignored and the size comes from
        // setWidth and setHeight below.
        View contentView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "treesbladdersile"), null);
        ListView listView = contentView.findViewById(ResourceUtil.getViewId(activity, "select_listview"));
        adapter = new AccountAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 在账号输入栏下方展开，与输入栏同宽
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Width is reset to the anchor's on every show, so the constructor's WRAP_CONTENT holds
        // only until the first showAsDropDown; the refresh first picks up list changes made while
        // the popup was hidden.
        setWidth(anchor.getWidth());
        adapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
    }

    private class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows as empty; getItem and getView index the list directly.
            return items == null ? 0 : items.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "woketrampledtem"), parent, false);
                View deleteLayout = convertView.findViewById(ResourceUtil.getViewId(activity, "delete_account_rl"));
                // The listener is set only when a row view is first inflated and is reused with
                // recycled views, so it reads the position from the view's tag instead of
                // capturing it.
                deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onClick(View v) {
                        // 删除后列表由回调方保存，弹框收起
                        int index = (Integer) v.getTag();
                        if (deleteCallback != null) {
                            // The raw list is passed as List<SessionInfo>, which the unchecked
                            // cast allows because T extends SessionInfo.
                            deleteCallback.onResult(index, (List<SessionInfo>) items);
                        }
                        // Runs after the callback, so any removal it made shows the next time the
                        // rows are drawn.
                        notifyDataSetChanged();
                        dismiss();
                    }
                });
            }
            TextView accountText = convertView.findViewById(ResourceUtil.getViewId(activity, "account_textview"));
            accountText.setText(items.get(position).getSessionKey());
            // The tag is set on every bind, new or recycled, so a reused row reports its current
            // position, e.g. a view first drawn at 3 and rebound at 0 reports 0.
            convertView.findViewById(ResourceUtil.getViewId(activity, "delete_account_rl")).setTag(position);
            return convertView;
        }
    }
}
