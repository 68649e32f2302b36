/*
 * Shows a full-screen list filled by AssociationAdapter from the guidance response SdkManager
 * already holds. It makes no request of its own and shows whatever entries that response has when
 * onCreate runs, also choosing landscape or portrait from it.
 */
package com.branefen.core.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GuidanceInfo;
import com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter.AssociationAdapter;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;

/**
 * Community (association) page: the guidance entries of SdkManager.getRequestResponse(), one
 * image per row, through AssociationAdapter.
 */
public class WeeklyActivity extends Activity {
    private static final String TAG = "WeeklyActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ResourceUtil.getLayoutId(this, "examinediscomposedity"));

        // Layout and view ids are looked up by name at run time through ResourceUtil, not through
        // generated R fields.
        ListView listView = (ListView) findViewById(ResourceUtil.getViewId(this, "qdrxc_association_lv"));
        AssociationAdapter adapter = new AssociationAdapter(this);
        listView.setAdapter(adapter);

        // The adapter is attached before any data is read, so with null data or null entries the
        // list just stays empty; with null data the orientation is also left unset.
        GuidanceInfo.ResponseBody data = SdkManager.getInstance().getRequestResponse().getData();
        if (data != null) {
            // is_horizontal 1 shows the page in landscape.
            setRequestedOrientation(data.getTotal() == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (data.getEntries() != null) {
                adapter.setItems(data.getEntries());
            }
        } else {
            Log.v(TAG, "xcauiassociation data null");
        }
    }
}
