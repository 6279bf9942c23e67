/*
 * Shows one gallery picture full-screen: the int extra "currentId" picks an asset name from
 * ImageViewAdapter.pictureList, which is decoded into a bitmap and shown under a small exit image
 * that acts like the back key. The bitmap is kept in a field so onDestroy can recycle it.
 */
package com.quasafen.rerihgallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

public class ZoomActivity extends Activity implements OnClickListener {

	/**
	 * The holder's top padding is twice this (20 px) and the exit image sits at x = 5.
	 */
	private int PADDING = 10;
	private Bitmap bm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		int displayWidth = display.getWidth();
		int displayHeight = display.getHeight();
		// The launching intent must carry extras with this key; the value indexes pictureList.
		int currentId = getIntent().getExtras().getInt("currentId");
		RelativeLayout holder = new RelativeLayout(this);
		holder.setGravity(Gravity.CENTER);
		holder.setId(R.id.zoomHolder);
		holder.setPadding(0, PADDING * 2, 0, 0);
		holder.setBackgroundResource(R.drawable.bg);
		ViewGroup.LayoutParams holderParams = new ViewGroup.LayoutParams(
				displayWidth, displayHeight);
		ImageView exit = new ImageView(this);
		exit.setBackgroundResource(R.drawable.exit);
		exit.setX(PADDING / 2);
		exit.setOnClickListener(this);
		ImageView currentImage = new ImageView(this);
		try {
			InputStream is = getAssets().open(
					ImageViewAdapter.pictureList.get(currentId));
			bm = BitmapFactory.decodeStream(is);
			is.close();
			currentImage.setImageBitmap(bm);
			System.gc();
		} catch (IOException e) {
			e.printStackTrace();
		}
		holder.addView(exit);
		holder.addView(currentImage, holderParams);
		setContentView(holder, holderParams);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap stays null when the asset could not be opened or decoded
		if (bm != null) {
			bm.recycle();
		}
	}

	@Override
	public void onClick(View v) {
		onBackPressed();
	}
}
