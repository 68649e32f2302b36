/*
 * Builds the dialog's content in code: a vertical, centred LinearLayout holding a ProgressBar and
 * a hint TextView, on a window with a transparent background and no title.
 */
package com.talvolio.balustradedistinguishdiwwk.wiltbellsading;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

/**
 * Transparent, non-cancelable spinner shown while a request runs, with the optional "msg"
 * argument as hint below it. Back (key-up) dismisses it, as in the other SDK dialogs.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        Window window = getDialog().getWindow();
        // ColorDrawable(0) is fully transparent, so only the spinner and hint show over the
        // screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // This is requested here, before the returned view becomes the dialog's content, because
        // window features can't be requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel off, Back and outside touches no longer cancel, so the key listener below is
        // the only way Back closes the dialog.
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Acting only on key-up dismisses once per press; key-down returns false and, with
                // cancel off, has no effect.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        LinearLayout contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setId(ResourceUtil.getViewId(activity, "progressBar"));
        contentView.addView(progressBar);
        TextView hintText = new TextView(activity);
        hintText.setId(ResourceUtil.getViewId(activity, "qdrxc_loading_dialoghint_tv"));
        // Missing arguments or a missing msg key give null; for null or empty text the hint is
        // GONE, leaving the spinner centred alone.
        String msg = getArguments() != null ? getArguments().getString("msg") : null;
        hintText.setText(msg);
        hintText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        contentView.addView(hintText);
        return contentView;
    }
}
