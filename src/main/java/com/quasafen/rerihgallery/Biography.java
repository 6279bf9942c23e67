/*
 * Builds the biography page in code as three stacked rows. The first is a title row a tenth of the
 * display high. The second holds the icon beside the scrollable biography text and takes 0.8 of
 * the height on tablets and 0.75 on other devices. The last is a button row with gallery and back
 * fragments that takes the rest. Text sizes, paddings and the icon size are all derived from the
 * title row height, so the page scales with the display.
 */
package com.quasafen.rerihgallery;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class Biography extends FragmentActivity {
	
	private static final String TAG = "Biography";
	
	/**
	 * Fraction of the display height used for the title row.
	 */
	private double titleRatio = 0.1;
	
	private double kHeight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The button fragments are made anew below for the current screen size, so none are
		// restored from a saved state (ButtonFragment has no empty constructor to restore them).
		super.onCreate(null);
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Hortensia.ttf");
     
		Display display = getWindowManager().getDefaultDisplay();
		
		int displayWidth = display.getWidth();
		int displayHeight = display.getHeight();
		
		LinearLayout holder = new LinearLayout(this);
		holder.setOrientation(LinearLayout.VERTICAL);
		LayoutParams holderParams = new LayoutParams(displayWidth, displayHeight);
		holder.setLayoutParams(holderParams);
		holder.setBackgroundResource(R.drawable.bg);
		
		RelativeLayout titleLayout = new RelativeLayout(this);
		// For an 800 px high display the title row is 80 px, so the title text is 40 px and the
		// biography text 26 px.
		LayoutParams lParams = new LayoutParams(holderParams.width, (int)(holderParams.height*titleRatio));

		TextView rerih = new TextView(this);
		GalleryUtils.setTextViewAttribute(rerih, R.string.rerih, lParams.height/2);
		rerih.setTypeface(typeface);
		// Moves the title's left edge to the horizontal middle, so the text starts at the centre
		// rather than being centred on it.
		rerih.setX(displayWidth/2);
		
		LinearLayout imgHolder = new LinearLayout(this);
		imgHolder.setOrientation(LinearLayout.HORIZONTAL);
		imgHolder.setPadding(10, lParams.height/3, 10, 0);
		
		 if(GalleryUtils.isTabletDevice(this)){
	            kHeight = 0.8;
	        }else{
	        	 kHeight = 0.75;
	        }
		// On a non-tablet 800 px high display this row is 600 px high.
		LayoutParams imgParams = new LayoutParams(displayWidth, (int)(holderParams.height*kHeight));
			
		ImageView icon = new ImageView(this);
		icon.setBackgroundResource(R.drawable.rerih_icon); 
		
		// With a 1280x800 non-tablet display the icon is 1280/3-80 = 346 px wide and 600-40 = 560
		// px high; the text takes the rest of the row.
		LayoutParams iconParams = new LayoutParams(imgParams.width/3 - lParams.height, imgParams.height - lParams.height/2);
	
		TextView aboutBiografy = new TextView(this);
		GalleryUtils.setTextViewAttribute(aboutBiografy, R.string.biografy, lParams.height/3);
		aboutBiografy.setTypeface(typeface);
		aboutBiografy.setPadding(lParams.height/2, 0, 0, 0);
		aboutBiografy.setMovementMethod(new ScrollingMovementMethod());
		
		
		LinearLayout btnHolder = new LinearLayout(this);
		btnHolder.setOrientation(LinearLayout.HORIZONTAL);
		btnHolder.setId(R.id.btn_holder);
		
		// The remainder after the title and image rows, for example 800-600-80 = 120 px, so the
		// three rows together fill the display.
		LayoutParams btnParams = new LayoutParams(holderParams.width, holderParams.height-imgParams.height-lParams.height);
		
		int heightBtn = btnParams.height;
		int widthtBtn = btnParams.width/2;
		
		ButtonFragment galleryBtn = new ButtonFragment(this, heightBtn, widthtBtn, R.id.btn_gallery, R.string.galleryText);
		ButtonFragment backBtn = new ButtonFragment(this, heightBtn, widthtBtn, R.id.btn_back, R.string.back);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.btn_holder, galleryBtn);
		transaction.add(R.id.btn_holder, backBtn);
		transaction.commit();
		
		imgHolder.addView(icon, iconParams);
		imgHolder.addView(aboutBiografy);
	
		titleLayout.addView(rerih);
		
		holder.addView(titleLayout, lParams);
		holder.addView(imgHolder, imgParams);
		holder.addView(btnHolder, btnParams);
		// The holder keeps the display-sized layout params set on it when it was created, so no
		// size is passed here.
		setContentView(holder);
	}
}
