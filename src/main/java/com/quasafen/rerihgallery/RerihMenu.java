/*
 * Builds a full-screen main menu in code: a background picture fills the top share of the screen,
 * an ad banner sits over it, and a horizontal strip of three button fragments fills the rest at
 * the bottom. The share depends on whether GalleryUtils reports a tablet, and the strip's height
 * and each button's width are derived from it. The activity also listens to the banner, shows a
 * short toast for each ad event, and releases the banner when destroyed.
 */
package com.quasafen.rerihgallery;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Silences lint's new-API check for calls such as setX and setY below.
 */
@SuppressLint("NewApi")
public class RerihMenu extends FragmentActivity implements AdListener {

	private static final String TAG = "RerihMenu";
	private AdView adView;
	/**
	 * Fraction of the screen height given to the background picture; the remainder goes to the
	 * button strip.
	 */
	private double kHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The button fragments are made anew below for the current screen size, so none are
		// restored from a saved state (ButtonFragment has no empty constructor to restore them).
		super.onCreate(null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		int displayWidth = display.getWidth();
		int displayHeight = display.getHeight();
		RelativeLayout holder = new RelativeLayout(this);
		ViewGroup.LayoutParams holderParams = new ViewGroup.LayoutParams(
				displayWidth, displayHeight);
		holder.setLayoutParams(holderParams);
		ImageView imgHolder = new ImageView(this);
		if (GalleryUtils.isTabletDevice(this)) {
			imgHolder.setBackgroundResource(R.drawable.bg_tablet);
			kHeight = 0.9;
		} else {
			imgHolder.setBackgroundResource(R.drawable.bg_phone);
			kHeight = 0.85;
		}
		ViewGroup.LayoutParams imgParams = new ViewGroup.LayoutParams(
				holderParams.width, (int) (holderParams.height * kHeight));
		// Create an ad.
		RelativeLayout layoutBanner = new RelativeLayout(this);
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		layoutBanner.addView(adView);
		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());
		adView.setAdListener(this);
		LinearLayout btnHolder = new LinearLayout(this);
		btnHolder.setId(R.id.btn_holder);
		btnHolder.setOrientation(LinearLayout.HORIZONTAL);
		// Example: on a 480 x 800 px phone the picture gets 680 px (0.85), so the strip is 120 px
		// high and placed at y = 680, and each of the three buttons is 160 px wide.
		ViewGroup.LayoutParams btnParams = new ViewGroup.LayoutParams(
				holderParams.width, holderParams.height - imgParams.height);
		btnHolder.setY(holderParams.height - btnParams.height);
		btnHolder.setX(0);
		int heightBtn = btnParams.height;
		int widthtBtn = btnParams.width / 3;
		ButtonFragment galleryBtn = new ButtonFragment(this, heightBtn,
				widthtBtn, R.id.btn_gallery, R.string.galleryText);
		ButtonFragment biografyBtn = new ButtonFragment(this, heightBtn,
				widthtBtn, R.id.btn_biografy, R.string.biografyText);
		ButtonFragment aboutProgBtn = new ButtonFragment(this, heightBtn,
				widthtBtn, R.id.btn_aboutProg, R.string.aboutProgText);
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// Fragments are added to the horizontal strip in this order, so biography is leftmost and
		// gallery in the middle. Commit only schedules the transaction, so the strip with id
		// btn_holder is already in the content view by the time it runs.
		transaction.add(R.id.btn_holder, biografyBtn);
		transaction.add(R.id.btn_holder, galleryBtn);
		transaction.add(R.id.btn_holder, aboutProgBtn);
		transaction.commit();
		holder.addView(imgHolder, imgParams);
		holder.addView(layoutBanner);
		holder.addView(btnHolder, btnParams);
		setContentView(holder);
	}

	@Override
	protected void onDestroy() {
		// The banner is released before the superclass teardown.
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Each ad callback only shows a toast naming the event.
	 */
	public void onReceiveAd(Ad ad) {
		Toast.makeText(this, "onReceiveAd", Toast.LENGTH_SHORT).show();
	}

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		String errorReason = "onFailedToReceiveAd (" + errorCode + ")";
		Toast.makeText(this, errorReason, Toast.LENGTH_SHORT).show();
	}

	public void onPresentScreen(Ad ad) {
		Toast.makeText(this, "onPresentScreen", Toast.LENGTH_SHORT).show();
	}

	public void onDismissScreen(Ad ad) {
		Toast.makeText(this, "onDismissScreen", Toast.LENGTH_SHORT).show();
	}

	public void onLeaveApplication(Ad ad) {
		Toast.makeText(this, "onLeaveApplication", Toast.LENGTH_SHORT).show();
	}
}
