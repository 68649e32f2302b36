/*
 * Turns the country list into one display string per entry and shows them in a plain ListView that
 * becomes the popup's content, sized to wrap its rows.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.CountryCodes;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of area codes. Rows show the country name and its code number in list order,
 * so the click listener's position indexes the list given here.
 */
public class AreaCodePopup<T> extends PopupWindow {

    public AreaCodePopup(Activity activity, List<CountryCodes.CountryCodeList.CountryCode> countries,
                         AdapterView.OnItemClickListener itemClickListener) {
        super(activity);
        List<String> rows = new ArrayList<>();
        for (CountryCodes.CountryCodeList.CountryCode country : countries) {
            // For example, a country named "France" with code "33" becomes the row "France 33"; an
            // empty list gives an empty popup.
            rows.add(country.getCountryName() + " " + country.getCodeNumber());
        }
        ListView selectList = new ListView(activity);
        // The id is looked up by name through ResourceUtil at runtime rather than taken from a
        // generated constant.
        selectList.setId(ResourceUtil.getViewId(activity, "select_listview"));
        selectList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        selectList.setOnItemClickListener(itemClickListener);
        setContentView(selectList);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With outside touches allowed and focus taken, a tap outside the popup dismisses it.
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
