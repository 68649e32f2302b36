/*
 * Shows a two-button exit confirmation. bindViews looks up both buttons by resource name through
 * ResourceUtil, makes this dialog their click listener and reports the page view under key "295".
 * onClick either closes the dialog and reports "296", or reports "297" and then ends the activity
 * and the whole process.
 */
package com.branefen.core.dialog;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.BaseDialog;
import com.talvolio.singularflail.MetricsHolder;

import java.util.ArrayList;

/**
 * 退出确认弹窗
 *
 */
public class ExitConfirmDialog extends BaseDialog implements View.OnClickListener {

    // 退出按钮
    private Button confirmButton;

    // 取消按钮
    private Button cancelButton;

    @Override
    public String getLayoutName() {
        return "sixteenforcelog";
    }

    @Override
    public void bindViews(View view) {
        // Ids are resolved from name strings at run time, so a renamed id in the layout is not
        // caught when compiling and only shows up when the lookup runs.
        cancelButton = (Button) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_exit_cancel_btn"));
        confirmButton = (Button) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_exit_confirm_btn"));

        activity.getString(ResourceUtil.getStringId(activity, "ygswmeuxlpiodknfvjczb"));
        cancelButton.setOnClickListener(this);

        MetricsHolder.getInstance().getMapping(new ArrayList<String>(), "intendtyrant", 6.47488E6F, 7610460L);
        confirmButton.setOnClickListener(this);
        
        BehaviorReporter.reportActionWithKey("295", "exit_page", "0");
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only these two bound buttons act; a click from any
        // other view does nothing.
        if (v == cancelButton) {
            dismiss();
            BehaviorReporter.reportActionWithKey("296", "exit_back", "0");
        } else if (v == confirmButton) {
            try {
                // The "297" report is started before the exit; it posts on its own thread, which the
                // exit may still cut short. System.exit(0) ends the process, so killProcess runs only
                // if exit returns.
                BehaviorReporter.reportActionWithKey("297", "exit_exit", "0");
                // finish runs before System.exit so the activity is closed first. If any step here
                // throws, the remaining steps are skipped and the Throwable's message is only
                // logged.
                activity.finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Throwable t) {
                Log.i("xcauierror", t.getMessage());
            }
        }
    }
}
