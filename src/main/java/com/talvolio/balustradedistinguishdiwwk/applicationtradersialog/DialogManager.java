/*
 * Shows, tracks and removes the SDK's fragment dialogs in an Activity, each under a fixed string
 * tag. Every show method takes the same path: it looks up the tag in the activity's
 * FragmentManager and records the tag in dialogTags. It then either shows the fragment already
 * there, or creates a new one, attaches any Bundle arguments, adds it under that tag and commits.
 * dialogTags is the state the show and remove methods share: removeDialog drops one tag, and
 * removeAllDialogs removes every tracked fragment except the notice dialog and then empties the
 * map. The loading-dialog methods and removeDialog reach the UI thread through SdkManager's
 * current activity, so they do nothing while it is null.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;

import com.branefen.core.dialog.ExitConfirmDialog;
import com.branefen.core.dialog.GiftGetSuccessDialog;
import com.branefen.core.dialog.NoticeCountdownDialog;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.wiltbellsading.LoadingDialog;
import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Callers reach the one shared instance through getInstance. The tag map belongs to each instance,
 * so dialogs shown through a separately constructed DialogManager would not be seen by
 * removeAllDialogs on the shared one.
 */
public class DialogManager {
	/**
	 * Volatile so that a thread which reads a non-null instance in the unlocked first check of
	 * getInstance also sees the fully constructed object.
	 */
	private static volatile DialogManager instance;
	private final String tag = this.getClass().toString();

	/**
	 * Used as a set: key and value are always the same tag. Within this class, entries are added
	 * by every show method and taken out only by removeDialog and removeAllDialogs. A dialog
	 * closed any other way keeps its tag here until one of those runs.
	 */
	public Map<String, String> dialogTags = new HashMap<String, String>();
	private int requestCode = 52590;
	/**
	 * Holds the last popup built by showLoginSuccessPopup; each call replaces the reference, so
	 * hideLoginSuccessPopup can reach only the newest popup.
	 */
	public SuccessPopup loginSuccessPopup = null;
	/**
	 * Double-checked locking: the unlocked check skips the lock once the instance exists. The
	 * second check inside the lock stops two threads that both saw null from each building an
	 * instance.
	 */
	public static DialogManager getInstance() {
		if (instance == null) {
			synchronized (DialogManager.class) {
				if (instance == null) {
					instance = new DialogManager();
				}
			}
		}
		return instance;
	}
	/**
	 * Empties the tag map; the null and size checks make it a no-op when there is nothing to
	 * clear.
	 */
	private void clearTags() {
		if (dialogTags != null && dialogTags.size() > 0) {
			dialogTags.clear();
		}
	}

	/**
	 * The removal is posted to the current activity's UI thread, and removeDialog then posts a
	 * second runnable of its own. The loading fragment therefore goes away at least one more
	 * main-loop pass later, never before this method returns. Any Throwable is dropped without
	 * logging.
	 */
	public synchronized void closeLoadingDialog() {
		try {
			if (SdkManager.getInstance().getCurrentActivity() != null) {
				SdkManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The activity is read again when the runnable runs rather than captured,
						// so it is whatever SdkManager reports as current at that moment.
						removeDialog(SdkManager.getInstance().getCurrentActivity(),
								"qecrnLoadingDialog");
					}
				});
			}
		} catch (Throwable e) {

		}
	}
	/**
	 * Dismisses only the SuccessPopup made by showLoginSuccessPopup, not the qecrnLoadingDialog
	 * fragment. It does nothing until showLoginSuccessPopup has been called, and the field keeps its
	 * popup after dismissal.
	 */
	public void hideLoginSuccessPopup() {
		if(loginSuccessPopup!=null
				){
			loginSuccessPopup.dismiss();
		}
	}

	/**
	 * Lets any thread show the loading dialog: it hops to the current activity's UI thread and
	 * calls showLoadingDialogWithMsg with an empty message. While there is no current activity,
	 * nothing is shown and nothing is logged.
	 */
	public void showLoadingDialog() {
		try {
			if (SdkManager.getInstance().getCurrentActivity() != null) {

				SdkManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						showLoadingDialogWithMsg(SdkManager.getInstance().getCurrentActivity(),"");
					}
				});
			}
		} catch (Throwable e) {
			// Only failures raised before the runnable is queued land here; errors inside run()
			// are caught and printed by showLoadingDialogWithMsg itself.
			AppLogger.verbose("xcauishowDialog :Throwable" + e.toString());
		}
	}


	public void showLoginSuccessPopup(){
		loginSuccessPopup = new SuccessPopup(SdkManager.getInstance().getCurrentActivity());
	}
	/**
	 * 显示账号绑定框
	 * 
	 */
	public void showAccountBindDialog(Activity context) {

		// Reuses an existing fragment under the tag instead of adding a second one. A new
		// AccountBindDialog is added with no container view, so it is found again only by its tag.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("qecrnAccountBindDialog");
			// The tag is recorded before the transaction is built, so it stays in dialogTags even
			// if a later step throws into the catch below.
			trackTag("qecrnAccountBindDialog");

			MetricsHolder.getInstance().getWeight(new HashMap(),new ArrayList<String>());
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new AccountBindDialog();
				ft.add(dialog, "qecrnAccountBindDialog");
				// commitAllowingStateLoss schedules the transaction on the main thread instead of
				// running it at once, so a findFragmentByTag right after this call may still
				// return null.
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			// Failures, including a null context, are printed and swallowed, so the caller gets no
			// signal that the dialog was not shown.
			e.printStackTrace();
		}

		
	}

	/**
	 * 显示应用引导对话框
	 * 
	 */
	public void showAppGuideDialog(Activity context) {
		// Under the xcauiAppGuideDialog tag this adds an UpdateDialog; isDialogShowing and
		// removeDialog must be given this tag, not the class name.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiAppGuideDialog");
			trackTag("xcauiAppGuideDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new UpdateDialog();

				ft.add(dialog, "xcauiAppGuideDialog");
				SessionHolder.getInstance().createList(792775.0,9936541L);
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}


	/**
	 * 显示绑定手机对话框
	 * 
	 */
	public void showBindPhoneDialog(Activity context) {
		// Shares the xcauiBindPhoneDialog tag with showBindPhoneWithOldCodeDialog. Whichever of
		// the two adds the fragment first owns it, and the other only shows that existing
		// instance.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiBindPhoneDialog");
			trackTag("xcauiBindPhoneDialog");

			CounterHolder.getInstance().getTotal();
			FragmentTransaction ft = fragmentManager.beginTransaction();

			SessionStore.getInstance().createPayload(2703763,new ArrayList<String>());
			if (dialog != null) {
				ft.show(dialog);
			} else {
				// Created with no arguments, so this BindNewPhoneDialog carries no old_code,
				// unlike the one built by showBindPhoneWithOldCodeDialog.
				dialog = new BindNewPhoneDialog();
				ft.add(dialog, "xcauiBindPhoneDialog");
				ft.commitAllowingStateLoss();

				ConfigStore.getInstance().buildTags(4955474.0F,1832506.0,new ArrayList<String>());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * 显示更改密码框
	 * 
	 */
	public void showChangePswDialog(Activity context) {
		// Adds a ChangePasswordDialog under xcauiChangePswDialog, with the same reuse-or-add rule
		// as the other show methods.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiChangePswDialog");
			trackTag("xcauiChangePswDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new ChangePasswordDialog();
				ft.add(dialog, "xcauiChangePswDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		
	}


	/**
	 * 评论对话框
	 * 
	 */
	public void showCommentDialog(Activity context) {
		// The tag is qecrnCommentDialog, but the fragment added under it is a GuideDialog.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("qecrnCommentDialog");

			ProfileHolder.getInstance().getTimeout();
			trackTag("qecrnCommentDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new GuideDialog();
				ft.add(dialog, "qecrnCommentDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		
	}

	/**
	 * 复制内容对话框
	 * 
	 */
	public void showCopyContentDialog(Activity context) {
		// Adds a CopyCommentDialog under qecrnCopyContentDialog, with no arguments.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("qecrnCopyContentDialog");
			trackTag("qecrnCopyContentDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new CopyCommentDialog();
				HistoryCache.getInstance().getWindow(3814983L);
				ft.add(dialog, "qecrnCopyContentDialog");
				TokenHolder.getInstance().createEntries();
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		
	}

	/**
	 * 显示大文本对话框
	 * 
	 */
	public void showBigTextDialog(Activity context, String type) {
		// The type string reaches the AgreementPageDialog only through its arguments, under the
		// key "type". If a fragment with this tag already exists, it is shown with the arguments
		// it was created with, and the new type is ignored.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("qecrnBigTextDialog");
			trackTag("qecrnBigTextDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new AgreementPageDialog();
				Bundle b = new Bundle();
				b.putString("type", type);
				CounterHolder.getInstance().getSize();
				// Arguments are set before add, while the fragment is still detached. The
				// framework keeps Fragment arguments and hands them back when the activity is
				// recreated.
				dialog.setArguments(b);
				ft.add(dialog, "qecrnBigTextDialog");
				Stats.getInstance().getCachedId(388415.0F);
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 带旧码参数的绑定手机对话框
	 * 
	 */
	public void showBindPhoneWithOldCodeDialog(Activity context, String oldCode) {
		// Looks up the same tag as showBindPhoneDialog, so old_code is attached only when no
		// bind-phone fragment exists yet. If one is already there, for example one opened without
		// a code, it is shown unchanged and oldCode is dropped.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			ProfileHolder.getInstance().computeHash(8279403,new ArrayList<String>(),new HashMap());
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiBindPhoneDialog");
			CacheHolder.getInstance().computeTotal(1793955,8502709,862556.0,"helplessnesspromises");
			trackTag("xcauiBindPhoneDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			TokenHolder.getInstance().createMap(7545233.0F,9883940L,new ArrayList<String>());

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new BindNewPhoneDialog();
				Bundle bundle = new Bundle();
				// Stored under the key "old_code"; a null oldCode is stored as a null entry rather
				// than skipped.
				bundle.putString("old_code", oldCode);
				dialog.setArguments(bundle);
				ft.add(dialog, "xcauiBindPhoneDialog");
				Stats.getInstance().computeTimestamp(9471294L);
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 复制礼品码弹框
	 * 
	 */

	public void showGiftCopySuccessDialog(Activity context, String code) {
		// The gift code reaches the GiftDialog only through the "code" argument; a fragment
		// already present keeps the code it was created with.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("GiftCopySuccessDialog");
			trackTag("GiftCopySuccessDialog");

			Counters.getInstance().countItems(1145491,4256931,4333359L);
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
				CacheHolder.getInstance().computeChecksum(6814708,new HashMap());
			} else {
				dialog = new GiftDialog();
				Bundle b = new Bundle();
				b.putString("code", code);
				ConfigStore.getInstance().getCount(4548108L);
				dialog.setArguments(b);
				ft.add(dialog, "GiftCopySuccessDialog");
				ft.commitAllowingStateLoss();

				TokenHolder.getInstance().computeRatio(new ArrayList<String>(),new ArrayList<String>(),79683.0,"pipesphilosopher");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	/**
	 * 显示领取成功对话框
	 */
	public void showGiftGetSuccessDialog(Activity context, String content) {
		// The content text is passed under the key "code", not under a key of its own, to a
		// GiftGetSuccessDialog from the core dialog package.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("GiftGetSuccessDialog");
			trackTag("GiftGetSuccessDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new GiftGetSuccessDialog();
				Bundle b = new Bundle();
				b.putString("code", content);
				dialog.setArguments(b);
				RateHolder.getInstance().getLabelText(4266574L,4130257,7874891.0);
				ft.add(dialog, "GiftGetSuccessDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 通过老账号换绑手机对话框
	 * 
	 */
	public void showReplaceBindPhoneByOldDialog(Activity context, String phone) {
		// The phone number goes to a PhoneBindDialog as the "phone" argument. Its tag differs from
		// the one used by showReplaceBindPhoneDialog, so both dialogs can exist at once.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();

			HistoryCache.getInstance().computeWeight(4240522.0F,3807458);
			Fragment dialog = fragmentManager.findFragmentByTag("xcauireplaceBindPhoneByoldDialog");
			trackTag("xcauireplaceBindPhoneByoldDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new PhoneBindDialog();
				Bundle b = new Bundle();
				b.putString("phone", phone);
				dialog.setArguments(b);
				CacheHolder.getInstance().getThreshold(9542105,2427042.0F,3805842L);
				ft.add(dialog, "xcauireplaceBindPhoneByoldDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same steps as showReplaceBindPhoneByOldDialog, but adds a BindPhoneDialog under its own tag,
	 * xcauireplaceBingPhoneDialog; removeDialog and isDialogShowing need that exact spelling.
	 */
	public void showReplaceBindPhoneDialog(Activity context, String phone) {
		try {

			FragmentManager fragmentManager = context.getFragmentManager();
			HistoryCache.getInstance().getRecentItems(1515);
			Fragment dialog = fragmentManager.findFragmentByTag("xcauireplaceBingPhoneDialog");

			trackTag("xcauireplaceBingPhoneDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();
			if (dialog != null) {
				ft.show(dialog);
				Registry.getInstance().computeOffset("girlishlavender",6474902.0F);
			} else {
				dialog = new BindPhoneDialog();
				CounterHolder.getInstance().countTotal(621861.0);
				Bundle b = new Bundle();
				b.putString("phone", phone);
				dialog.setArguments(b);
				ft.add(dialog, "xcauireplaceBingPhoneDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}


	/**
	 * 继续注册对话框
	 * 
	 */
	public void showContinueRegisterDialog(Activity context, String userName,
			String password, String message) {
		// Hands the user name, password and message to a ContinueRegisterDialog under the keys
		// name, password and msg. When the fragment already exists, these new values are not
		// applied.
		try {

			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager.findFragmentByTag("xcauiNlogicContinueRegisterDialog");
			CounterHolder.getInstance().getTotal();
			trackTag("xcauiNlogicContinueRegisterDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new ContinueRegisterDialog();
				Bundle b = new Bundle();
				b.putString("name", userName);
				b.putString("password", password);
				b.putString("msg", message);
				dialog.setArguments(b);
				ft.add(dialog,
						"xcauiNlogicContinueRegisterDialog");

				Registry.getInstance().countMatches(new ArrayList<String>());
				ft.commitAllowingStateLoss();

				RateHolder.getInstance().getThreshold();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示loading框 带msg
	 * 
	 */
	public void showLoadingDialogWithMsg(final Context context, final String msg) {
		// context must be an Activity: for any other Context the cast throws ClassCastException,
		// the catch prints it and no dialog appears. The transaction is built on the calling
		// thread, which is why showLoadingDialog posts this call to the UI thread first.
		try {

			FragmentManager fragmentManager = ((Activity) context)
					.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("qecrnLoadingDialog");
			MetricsHolder.getInstance().getLimit(8567104.0F,new HashMap());
			trackTag("qecrnLoadingDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				// An existing loading fragment is shown again with its earlier message; msg
				// applies only when a new LoadingDialog is created.
				ft.show(dialog);
				RateHolder.getInstance().computeScore(9182852.0);
			} else {
				dialog = new LoadingDialog();
				Bundle b = new Bundle();
				b.putString("msg", msg);
				dialog.setArguments(b);

				ConfigHolder.getInstance().computeScale(new HashMap(),4084096L,"alignedtroops");
				ft.add(dialog, "qecrnLoadingDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}


	}

	/**
	 * The null check is on SdkManager's current activity, but the fragment is looked up in the
	 * activity passed as context, which may be a different one.
	 */
	public void removeDialog(final Context context, final String tag) {
		try {
			if (SdkManager.getInstance().getCurrentActivity() != null) {
				SdkManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Untracking comes before the lookup, so the tag leaves dialogTags whether
						// or not a fragment is found for it.
						removeTagFrom(DialogManager.this, tag);
						Activity act = ((Activity) context);
						FragmentManager fragmentManager = act
								.getFragmentManager();
						FragmentTransaction ft = fragmentManager
								.beginTransaction();
						Fragment prev = fragmentManager.findFragmentByTag(tag);
						if (prev != null) {

							ft.remove(prev);
							// As in the show methods, commitAllowingStateLoss() does not throw
							// once the activity has saved its state, as a plain commit() would.
							ft.commitAllowingStateLoss();
						}
					}
				});
			}
		} catch (Throwable e) {
			
		}
	}
	/**
	 * Drops one tag from the map; inside the class it is reached through removeTagFrom, which
	 * removeDialog calls.
	 */
	private void untrackTag(String tag) {
		if ((dialogTags.containsKey(tag))) {
			dialogTags.remove(tag);
		}
	}
	/**
	 * 显示继续登录对话框
	 * 
	 */
	public void showContinueLoginDialog(Activity context, String userName,
			String password, String message, String msgType) {
		// Like showContinueRegisterDialog, but passes a fourth argument, msgType under "type", to
		// a ContinueLoginDialog.
		try {

			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager.findFragmentByTag("xcauiContinueLoginDialog");
			trackTag("xcauiContinueLoginDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new ContinueLoginDialog();
				Bundle b = new Bundle();

				ConfigHolder.getInstance().computeScale(new HashMap(),4084096L,"alignedtroops");
				b.putString("name", userName);
				Registry.getInstance().measure("sentenceslate",8749309);
				b.putString("password", password);
				b.putString("msg", message);
				b.putString("type", msgType);
				dialog.setArguments(b);
				ft.add(dialog, "xcauiContinueLoginDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * Removes each tracked fragment in its own transaction and skips tags whose fragment is not in
	 * this activity. Example: with tags xcauiNoticeDialog, qecrnLoadingDialog and
	 * xcauiShowRegister, where only the first two have fragments, only the loading fragment is
	 * removed. All three tags are then cleared, the notice tag included.
	 */
	public void removeAllDialogs(Context context) {

		try {
			AppLogger.verbose("removeAllFragment");
			// A non-Activity context fails this cast; the catch logs the failure through
			// AppLogger.error, and clearTags is skipped, so the tags remain.
			Activity act = ((Activity) context);
			FragmentManager fragmentManager = act.getFragmentManager();
			// The loop only reads the map; entries change only in clearTags after the loop has
			// finished.
			for (Map.Entry<String, String> entry : dialogTags.entrySet()) {
				String key = entry.getKey();

				Fragment dialog = fragmentManager.findFragmentByTag(key);
				// 公告对话框保留
				if (dialog == null || key.equals("xcauiNoticeDialog")) {
					continue;
				}
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.remove(dialog);
				// commitAllowingStateLoss() does not throw after the activity has saved its state,
				// so every tracked dialog is removed then too.
				ft.commitAllowingStateLoss();

			}
			clearTags();
		} catch (Throwable e) {
			AppLogger.error("xcauiqecrnRemoveAllFragment" + e.toString());
		}
	}
	/**
	 * Static entry point to the private untrackTag; the runnable in removeDialog calls it with
	 * DialogManager.this.
	 */
	public static void removeTagFrom(DialogManager dialogManager, String tag) {
		dialogManager.untrackTag(tag);
	}
	/**
	 * Showing the same dialog again overwrites its entry with an identical one, so each tag
	 * appears at most once.
	 */
	private void trackTag(String tag) {
		dialogTags.put(tag, tag);
	}

	/**
	 * Reports whether a fragment with this tag is in the activity's FragmentManager, not whether
	 * it is visible. A transaction that has been committed but not yet executed gives false. Any
	 * Throwable, such as a failed cast of a non-Activity context, also gives false.
	 */
	public boolean isDialogShowing(Context context, String dialogName) {
		try {
			Activity act = ((Activity) context);
			FragmentManager fragmentManager = act.getFragmentManager();
			Fragment dialog = fragmentManager.findFragmentByTag(dialogName);

			return dialog != null;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return false;
	}
	/**
	 * Adds an EmailBindDialog under xcauiEmailBindDialog, with no arguments.
	 */
	public void showEmailBindDialog(Activity context) {
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiEmailBindDialog");
			trackTag("xcauiEmailBindDialog");
			TokenHolder.getInstance().getValue(2816020,955457,9222815);
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new EmailBindDialog();

				RateHolder.getInstance().getLabelText(4266574L,4130257,7874891.0);
				ft.add(dialog, "xcauiEmailBindDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * 退出app询问对话框
	 * 
	 */
	public void showExitAppDialog(Activity context) {
		// Adds an ExitConfirmDialog from the core dialog package. It is tracked like the others,
		// so removeAllDialogs removes it too.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("qecrnExitAppDialog");
			Counters.getInstance().computeSum(new HashMap());
			trackTag("qecrnExitAppDialog");

			Counters.getInstance().countItems(1145491,4256931,4333359L);
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
				SessionStore.getInstance().buildHeaders();
			} else {
				dialog = new ExitConfirmDialog();
				ft.add(dialog, "qecrnExitAppDialog");
				CounterHolder.getInstance().getSize();
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * 显示找回密码对话框
	 * 
	 */
	public void showFindPswDialog(Activity context) {
		// Adds a ForgotPasswordDialog under xcauiFindPswDialog, with no arguments.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiFindPswDialog");
			trackTag("xcauiFindPswDialog");

			Counters.getInstance().computeCode(2823481,4779500,"sprinkledscythes","boundarymainsail");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new ForgotPasswordDialog();
				CacheHolder.getInstance().getValues(4501010L);
				ft.add(dialog, "xcauiFindPswDialog");
				TokenHolder.getInstance().computeOffset(new HashMap(),4597157,new ArrayList<String>());
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 礼包中心对话框
	 * 
	 */
	public void showGiftCenterDialog(Activity context) {
		// Adds a GiftCenterDialog under xcauiGiftCenterDialog, with no arguments.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiGiftCenterDialog");
			trackTag("xcauiGiftCenterDialog");

			HistoryCache.getInstance().getRecentItems(1515);
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
				CounterHolder.getInstance().countTotal(621861.0);
			} else {

				dialog = new GiftCenterDialog();
				MetricsHolder.getInstance().getMapping(new ArrayList<String>(),"haircutspreparations",6169372.0F,5345171L);
				ft.add(dialog, "xcauiGiftCenterDialog");
				ft.commitAllowingStateLoss();
				CounterHolder.getInstance().getTotal();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * 领取礼品码失败对话框
	 * 
	 */

	public void showGiftGetFailDialog(Activity context) {
		// The GiftGetFailDialog tag holds a GetButtonDialog fragment.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("GiftGetFailDialog");
			trackTag("GiftGetFailDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			TokenHolder.getInstance().getValue(2816020,955457,9222815);
			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new GetButtonDialog();
				ft.add(dialog, "GiftGetFailDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds an UnableToLoginDialog under xcauiNlogicUnabletologinDialog, with no arguments.
	 */
	public void showUnableToLoginDialog(Activity context) {
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			CacheHolder.getInstance().computeCode(new HashMap(),new HashMap(),4882122);
			Fragment dialog = fragmentManager.findFragmentByTag("xcauiNlogicUnabletologinDialog");
			trackTag("xcauiNlogicUnabletologinDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			TokenHolder.getInstance().computeRatio(new ArrayList<String>(),new ArrayList<String>(),79683.0,"pipesphilosopher");
			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new UnableToLoginDialog();
				ft.add(dialog, "xcauiNlogicUnabletologinDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示游戏公告（对话框）
	 * 
	 */
	public void showNoticeDialog(Activity context) {
		// removeAllDialogs leaves this dialog in place by matching the exact tag
		// xcauiNoticeDialog; renaming the tag here alone would make the notice dialog removable
		// there.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiNoticeDialog");
			trackTag("xcauiNoticeDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
				ProfileHolder.getInstance().createList(9437298L);
			} else {
				dialog = new NoticeCountdownDialog();
				ft.add(dialog, "xcauiNoticeDialog");
				ConfigHolder.getInstance().getItems(3463006L,new HashMap(),9911933,2314433);
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示退款对话框
	 * 
	 */
	public void showRefundDialog(Activity context) {
		// Adds a RefundDialog under xcauiRefundDialog, with no arguments.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();

			ProfileHolder.getInstance().getTimeout();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiRefundDialog");
			trackTag("xcauiRefundDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new RefundDialog();
				ft.add(dialog, "xcauiRefundDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}


	/**
	 * 显示选择类型对话框
	 * 
	 */
	public void showChoosePTypeDialog(Activity context) {
		// Adds a ToptileListDialog under xcauiChoosePTypeDialog.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Stats.getInstance().getCachedId(388415.0F);
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiChoosePTypeDialog");
			ProfileHolder.getInstance().createList(9437298L);
			trackTag("xcauiChoosePTypeDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
				CacheHolder.getInstance().computeTotal(1793955,8502709,862556.0,"helplessnesspromises");
			} else {
				dialog = new ToptileListDialog();
				MetricsHolder.getInstance().computeChecksum(new ArrayList<String>(),6765555);
				ft.add(dialog, "xcauiChoosePTypeDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * 显示平台登陆框
	 * 
	 */
	public void showPlatformLoginDialog(Activity context) {
		// Adds a LoginAccountDialog under qecrnShowPlatformLogin; its tag differs from the SDK
		// login dialog's, so the two can coexist.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("qecrnShowPlatformLogin");
			trackTag("qecrnShowPlatformLogin");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new LoginAccountDialog();
				ft.add(dialog, "qecrnShowPlatformLogin");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * 显示注册框
	 * 
	 */
	public void showRegisterDialog(Activity context) {
		// Adds a RegistrationDialog under xcauiShowRegister, with no arguments.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiShowRegister");
			trackTag("xcauiShowRegister");

			HistoryCache.getInstance().buildIndex(2951785,491228);
			FragmentTransaction ft = fragmentManager.beginTransaction();

			Registry.getInstance().computeDelay(1629639.0,"scraggyprinciple",new ArrayList<String>());
			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new RegistrationDialog();
				ft.add(dialog, "xcauiShowRegister");
				ft.commitAllowingStateLoss();
				CacheHolder.getInstance().getValues(4501010L);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * 显示sdk登陆框
	 * 
	 */
	public void showSdkLoginDialog(Activity context) {
		// Adds a LoginDialog under xcauiShowSDKLoginDialog, with the same reuse-or-add rule as
		// every other show method.
		try {
			FragmentManager fragmentManager = context.getFragmentManager();
			Fragment dialog = fragmentManager
					.findFragmentByTag("xcauiShowSDKLoginDialog");

			ConfigStore.getInstance().getLevel(6112897,new HashMap(),7075481);
			trackTag("xcauiShowSDKLoginDialog");
			FragmentTransaction ft = fragmentManager.beginTransaction();

			CacheHolder.getInstance().computeChecksum(6814708,new HashMap());
			if (dialog != null) {
				ft.show(dialog);
			} else {
				dialog = new LoginDialog();
				ft.add(dialog, "xcauiShowSDKLoginDialog");
				ft.commitAllowingStateLoss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
}
