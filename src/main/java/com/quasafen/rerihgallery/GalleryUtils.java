/*
 * Static helpers shared by every screen. They give text and buttons one colour and a pixel-based
 * text size, and give buttons their id, background and size. They also provide the tablet check
 * that the screens use to choose their layout ratios.
 */
package com.quasafen.rerihgallery;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

public class GalleryUtils {
	
	/**
	 * The height is used directly as the text size, in pixels. The colour matches the button text.
	 */
	public static void setTextViewAttribute(TextView txt, int textId, int height){
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
		txt.setTextColor(Color.rgb(255, 250, 206));
		txt.setText(textId);
	}
	
	/**
	 * The id set here is what ButtonFragment.onClick reads to choose the action, and the size is
	 * in pixels, width before height.
	 */
	public static void  setButtonAttribute(Button btn, int Id, int heightBtn, int widthBtn){
		btn.setId(Id);
		btn.setBackgroundResource(R.drawable.btn_bg);
		LayoutParams paramsBtn = new LayoutParams(widthBtn, heightBtn);
		btn.setLayoutParams(paramsBtn);
	}
	
	public static void setBtnTextStyle(Button btn, int textHeight, int textId){
		
		btn.setTextColor(Color.rgb(255, 250, 206));
		btn.setText(textId);
		// The size is in pixels rather than scaled units, so callers pass values derived from the
		// display size.
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textHeight);
	}
	
	/**
	 * Returns true only for an extra-large screen layout whose density is one of the five listed
	 * buckets; any other density gives false even on an extra-large screen.
	 */
	public static boolean isTabletDevice(Context activityContext) {
		
		 boolean device_large = ((activityContext.getResources().getConfiguration().screenLayout &
				 Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	     
		 if(device_large){
			DisplayMetrics metrics = new DisplayMetrics();
			// Once the screen is extra large, the context must be an Activity, or this cast throws
			// ClassCastException.
			Activity activity = (Activity) activityContext;
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
			if(metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
					|| metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
					|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
					|| metrics.densityDpi == DisplayMetrics.DENSITY_TV
					|| metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH)
	        {
				return true;
	        }
		}
	    return false;
	}
}
