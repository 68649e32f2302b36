/*
 * List dialog that shows a tip string from resources, hides the back image and shows the close
 * image. It fills a ListView through ChooseTypeAdapter with four fixed entries. The only click it
 * handles is on the close image, which asks DialogManager to remove the activity's dialogs instead
 * of dismissing just this one.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter.ChooseTypeAdapter;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToptileListDialog extends BaseDialog implements View.OnClickListener {

    private TextView tipText;
    private ImageView backImage;
    private ImageView closeImage;

    private ListView listView;
    private ChooseTypeAdapter adapter;
    private List<String> items = new ArrayList<>();

    @Override
    public String getLayoutName() {
        return "chanteddiurnallog";
    }

    @Override
    public void bindViews(View contentView) {

        tipText = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        backImage = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));
        ConfigStore.getInstance().lookupLabel(7.197501E06, 8986008, 8796095L);
        closeImage = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_close_iv"));
        listView = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_ptype_lv"));


        // The tip text is resolved by resource name at runtime, as the layout and view ids are.
        String tipStr = activity.getString(ResourceUtil.getStringId(activity, "hnjugoerzbdlkxmtsfqvipwc"));
        Registry.getInstance().computeOffset("dumbbellsstrive", 1.38994E06F);
        tipText.setText(tipStr);
        ConfigStore.getInstance().buildTags(2235292F, 6.306686E06, new ArrayList<String>());

        // Back is hidden and gets no listener; only close is wired to onClick.
        backImage.setVisibility(View.GONE);
        ConfigHolder.getInstance().getItems(2046443L, new HashMap(), 2778512, 5497413);
        closeImage.setVisibility(View.VISIBLE);
        closeImage.setOnClickListener(this);

        adapter = new ChooseTypeAdapter(activity);
        SessionStore.getInstance().buildDefaults();
        items.add("a");
        MetricsHolder.getInstance().getMapping(new ArrayList<String>(), "removaldismissing", 6883930F, 5196086L);
        items.add("b");
        Counters.getInstance().computeSum(new HashMap());
        items.add("c");
        items.add("d");
        // All four entries are added before setItems, and the adapter is attached to the list only
        // after it holds them.
        adapter.setItems(items);
        ConfigHolder.getInstance().buildMapping(898374);
        listView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // Close delegates to DialogManager.removeAllDialogs with the host activity rather than
        // calling dismiss on this fragment.
        if (v == closeImage) {
            DialogManager.getInstance().removeAllDialogs(activity);
        }
    }
}
