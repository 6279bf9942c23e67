/*
 * Gallery screen built in code. A ViewPager shows the pictures, and a row below it holds zoom and
 * back ButtonFragment instances. getImage lists every file in the image asset folder as a path,
 * and getNamePicture copies the namePicture string array. Both lists go to ImageViewAdapter, which
 * pairs them by index, so the asset listing order and the array order decide which title goes with
 * which picture. The pager's share of the height depends on GalleryUtils.isTabletDevice, and the
 * buttons take the rest.
 */
package com.quasafen.rerihgallery;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RerihGallery extends FragmentActivity {
	
	/**
	 * Share of the display height given to the pager.
	 */
	private double kHeight;
	
	private ViewPager imgPager;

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
		
		LinearLayout holder = new LinearLayout(this);
		holder.setOrientation(LinearLayout.VERTICAL);
		LayoutParams holderParams = new LayoutParams(displayWidth, displayHeight);
		
        if(GalleryUtils.isTabletDevice(this)){
            kHeight = 0.9;
        }else{
        	 kHeight = 0.85;
        }
        
		imgPager = new ViewPager(this);
		imgPager.setBackgroundResource(R.drawable.bg);			
		// Example for a non-tablet 800 px high display: the pager is 680 px high and the buttons
		// get 120 px.
		LayoutParams imgParams = new LayoutParams(holderParams.width, (int)(holderParams.height*kHeight));
		
		try {
			// If listing the assets throws, no adapter is set and the pager stays empty.
			imgPager.setAdapter(new ImageViewAdapter(this, getImage(), getNamePicture()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Lets page content draw outside the page bounds instead of being clipped.
		imgPager.setClipChildren(false);
		imgPager.setCurrentItem(0);
		
		LinearLayout btnHolder = new LinearLayout(this);
		btnHolder.setOrientation(LinearLayout.HORIZONTAL);
		btnHolder.setId(R.id.btn_holder);
		
		LayoutParams btnParams = new LayoutParams(holderParams.width, holderParams.height-imgParams.height);
		
		int heightBtn = btnParams.height;
		int widthtBtn = btnParams.width/2;
		
		// The zoom button reads the visible page through ImageViewAdapter.getCurrentViewId, so it
		// depends on the adapter set above.
		ButtonFragment zoomBtn = new ButtonFragment(this, heightBtn, widthtBtn, R.id.btn_zoom, R.string.zoom);
		ButtonFragment backBtn = new ButtonFragment(this, heightBtn, widthtBtn, R.id.btn_back, R.string.back);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.btn_holder, zoomBtn);
		transaction.add(R.id.btn_holder, backBtn);
		transaction.commit();
		
		holder.addView(imgPager, imgParams);
		holder.addView(btnHolder, btnParams);
		setContentView(holder,holderParams);
	}
	private List<String> getImage() throws IOException {
		String foldername = "image";
		AssetManager assetManager = getAssets();
		// list returns bare names, so the folder and separator are prefixed below to form the
		// paths that addPage opens.
		String[] files = assetManager.list(foldername);
		ArrayList<String> listFiles = new ArrayList<String>();
		for (String fileName : files) {
			listFiles.add(foldername + File.separator + fileName);
		}
		return listFiles;
	}

	private List<String> getNamePicture() {
		ArrayList<String> listName = new ArrayList<String>();
		// These titles are matched to the images only by position in the two lists.
		String[] name = getResources().getStringArray(R.array.namePicture);
		for (int i = 0; i < name.length; i++) {
			listName.add(name[i]);
		}
		return listName;
	}
}
