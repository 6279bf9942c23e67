/*
 * Builds a full-screen page entirely in code. A vertical holder the size of the display is split
 * into two parts. The content part holds a scrollable title text and a second text with clickable
 * links. The button row holds gallery and back ButtonFragment instances.
 * GalleryUtils.isTabletDevice chooses the split ratio, and every text and button size is then
 * worked out from the resulting pixel heights. The fragments are added into the row by its id; the
 * transaction runs after commit, by which time setContentView at the end of onCreate has attached
 * the row.
 */
package com.quasafen.rerihgallery;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutProgram extends FragmentActivity {
	
	/**
	 * Share of the display height given to the text area; the button row gets whatever is left.
	 */
	private double kHeight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		// The button fragments are made anew below for the current screen size, so none are
		// restored from a saved state (ButtonFragment has no empty constructor to restore them).
		super.onCreate(null);
		
        // Must run before any content is set; setContentView is only called at the end, so this
        // order holds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Hortensia.ttf");
		
		Display display = getWindowManager().getDefaultDisplay();
		
		int displayWidth = display.getWidth();
		int displayHeight = display.getHeight();
		
		LinearLayout holder = new LinearLayout(this);
		holder.setOrientation(LinearLayout.VERTICAL);
		holder.setBackgroundResource(R.drawable.bg);
		LayoutParams holderParams = new LayoutParams(displayWidth, displayHeight);
		
		// Tablets give the text area a larger share, which leaves a smaller button row.
		if(GalleryUtils.isTabletDevice(this)){
            kHeight = 0.9;
        }else{
        	 kHeight = 0.85;
        }
		LinearLayout contentHolder = new LinearLayout(this);
		contentHolder.setOrientation(LinearLayout.VERTICAL);
		
		// Example for a non-tablet 1280x800 display: 800*0.85 = 680 px for text, so the title text
		// is 68 px and the second text 34 px.
		LayoutParams contentParams = new LayoutParams(holderParams.width, (int)(holderParams.height*kHeight));
		contentHolder.setPadding(0, 20, 0, 0);
		
		int textSize = contentParams.height/10;
		
		TextView about = new TextView(this);
		GalleryUtils.setTextViewAttribute(about, R.string.about_prog_srt, textSize);
		about.setGravity(Gravity.CENTER);
		about.setTypeface(typeface);
		
		TextView aboutBottichelli = new TextView(this);
		GalleryUtils.setTextViewAttribute(aboutBottichelli, R.string.about_rerih, textSize/2);
		aboutBottichelli.setPadding(10, 0, 10, 10);
		// LinkMovementMethod makes the links inside the string resource respond to taps.
		aboutBottichelli.setMovementMethod(LinkMovementMethod.getInstance());
		aboutBottichelli.setTypeface(typeface);
		
		about.setMovementMethod(new ScrollingMovementMethod());
		
		LinearLayout btnHolder = new LinearLayout(this);
		btnHolder.setOrientation(LinearLayout.HORIZONTAL);
		btnHolder.setId(R.id.btn_holder);
		
		// The button row takes exactly the height the content area leaves, so the two rows fill
		// the display even after the int cast truncates; for example, 800-680 = 120 px.
		LayoutParams btnParams = new LayoutParams(holderParams.width, holderParams.height-contentParams.height);
		
		int heightBtn = btnParams.height;
		// The two buttons sit side by side, each half the display width, for example 640 px each.
		int widthtBtn = btnParams.width/2;
		
		ButtonFragment galleryBtn = new ButtonFragment(this, heightBtn, widthtBtn, R.id.btn_gallery, R.string.galleryText);
		ButtonFragment backBtn = new ButtonFragment(this, heightBtn, widthtBtn, R.id.btn_back, R.string.back);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.btn_holder, galleryBtn);
		transaction.add(R.id.btn_holder, backBtn);
		transaction.commit();
	
		contentHolder.addView(about);
		contentHolder.addView(aboutBottichelli);
		holder.addView(contentHolder, contentParams);
		holder.addView(btnHolder, btnParams);
		setContentView(holder,holderParams);
	}
}
