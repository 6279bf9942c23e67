/*
 * Supplies pages to a ViewPager. Each page is a vertical layout with a picture title above an
 * image decoded from an asset path. The constructor stores the context and the lists in static
 * fields, so the static addPage and getCurrentViewId use whatever the most recently built adapter
 * stored. setPrimaryItem records the visible page, and each page's id equals its position.
 * getCurrentViewId therefore gives the index of the shown picture, which both an image tap and the
 * zoom button pass to ZoomActivity.
 */
package com.quasafen.rerihgallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ImageViewAdapter extends PagerAdapter {

	private static final String TAG = "ImageViewAdapter";
	private int listSize;
	private static Context mContext;

	/**
	 * Null until the pager first calls setPrimaryItem, so getCurrentViewId must not be called
	 * before a page is shown.
	 */
	private static View currentView;
	
	static List<String> pictureList;

	/**
	 * Titles pair with pictures only by index, so this list needs at least as many entries as
	 * pictureList, or get(position) throws for later pages.
	 */
	private static List<String> namePictureList;

	private View page;

	public ImageViewAdapter(Context context, List<String> image,
			List<String> namePicture) {
		mContext = context;
		pictureList = image;
		namePictureList = namePicture;
		// The page count is fixed here; later changes to the list do not change getCount.
		listSize = pictureList.size();
	}

	public static int getCurrentViewId() {
		return currentView.getId();
	}

	@Override
	public int getCount() {
		return listSize;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key returned by instantiateItem, so identity comparison is
		// enough.
		return (view == object);
	}

	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		currentView = (View) object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		page = addPage(position);
		// The id equals the position, and this is what getCurrentViewId later returns.
		page.setId(position);

		container.addView(page, 0);

		return page;
	}

	public static View addPage(final int position) {

		Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Hortensia.ttf");

		LinearLayout layout = new LinearLayout(mContext);
		layout.setPadding(5, 5, 5, 5);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int currentId = ImageViewAdapter.getCurrentViewId();
				Intent intent = new Intent(mContext, ZoomActivity.class);
				intent.putExtra("currentId", currentId);
				mContext.startActivity(intent);
			}
		});

		TextView pictureName = new TextView(mContext);
		pictureName.setTextColor(Color.rgb(255, 250, 206));
		pictureName.setTypeface(typeFace);
		pictureName.setPadding(0, 0, 0, 2);
		pictureName.setGravity(Gravity.CENTER);
		pictureName.setTextSize(20);
		// The title is set only after the image decodes, so if opening the asset fails, the page
		// is still added, with no image and no title.
		try {
			InputStream inputStream = mContext.getAssets().open(pictureList.get(position));
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			imageView.setImageBitmap(bitmap);
			pictureName.setText(namePictureList.get(position));
			System.gc();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		layout.addView(pictureName);
		layout.addView(imageView);

		return layout;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added and returned.
		container.removeView((View) object);
	}
	
}
