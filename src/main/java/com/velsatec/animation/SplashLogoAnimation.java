/*
 * Shows a full-screen splash image over an activity and plays an appear animation on it. When the
 * animation ends, it hides the image and tells the script side through JsbCaller.splashCallBack.
 * fadeIn starts this, and onAnimationEnd finishes it. The isDone flag in the shared instance lets
 * checkSplash send the notice again later.
 */
package com.velsatec.animation;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.velsatec.jsc.JsbCaller;
import com.velsatec.utils.ResourceUtils;

public class SplashLogoAnimation implements Animation.AnimationListener {
	private ImageView	image;
	private boolean		isDone	= false;
	private static SplashLogoAnimation instance;

	// 创建动画
	private void createAnimation(Activity activity, int IdValue, Animation.AnimationListener listener) {
		Animation anim = AnimationUtils.loadAnimation(activity, IdValue);
		anim.setFillEnabled(true); // 使其可以控制动画完成后终点位置的View
		anim.setFillAfter(true); // 动作完成后保留终点状态

		image.startAnimation(anim);
		if (listener != null) {
			anim.setAnimationListener(listener);
		}
	}

	public static SplashLogoAnimation getInstance() {
		if (instance == null) {
			instance = new SplashLogoAnimation();
		}
		return instance;
	}

	private void splashCallBack() {
		JsbCaller.splashCallBack();
	}

	/**
	 * Sends the notice again only if the animation has already ended. Before that, onAnimationEnd
	 * will send it.
	 */
	public void checkSplash() {
		if (isDone) {
			splashCallBack();
		}
	}

	public void fadeIn(Activity activity) {
		image = new ImageView(activity);
		image.setImageResource(ResourceUtils.getDrawableId("start"));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		activity.addContentView(image, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
		createAnimation(activity, ResourceUtils.getAnimId("logo_appear"), this);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// image is cleared after the first end callback, so a second end callback for the same run
		// does nothing and the notice is not sent twice.
		if (image == null) {
			return;
		}

		image.setVisibility(View.GONE);
		image = null;
		splashDone();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	public void splashDone() {
		splashCallBack();
		isDone = true;
	}
}
