/*
 * Wraps one screen button in a fragment. The constructor stores the context, the pixel size, a
 * view id and a label string resource. onCreateView builds the Button from these values, and
 * onClick picks what to do from the same id. Because the id both labels the view and selects the
 * action, this one class serves the gallery, biography, about, back and zoom buttons on every
 * screen.
 */
package com.quasafen.rerihgallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

@SuppressLint("ValidFragment")
public class ButtonFragment extends Fragment implements OnClickListener {
	
	@SuppressWarnings("unused")
	private static final String TAG = "ButtonFragment";
	
	private Button button;
	private Typeface typeface;
	private Context mContext;
	
	private int height;
	private int width;
	private int textHeight;
	private int idBtn;
	private int nameBtn;
	
	/**
	 * btnId must be one of the ids handled in onClick, or a tap does nothing; btnName is the
	 * string resource id for the label.
	 */
	public ButtonFragment(Context context, int btnHeight, int btnWidth, 
			int btnId, int btnName){
		mContext = context;
		height = btnHeight;
		width = btnWidth;
		nameBtn = btnName;
		idBtn = btnId;
		
		typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Hortensia.ttf");
	}
	
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	       
		// Tablets get text half the button height and other devices a quarter, so a 120 px button
		// has 60 px or 30 px text.
		if(GalleryUtils.isTabletDevice(mContext)){
			textHeight = height/2;
		}else{
			textHeight = height/4;
		}
		button = new Button(mContext);
		button.setOnClickListener(this);
		button.setTypeface(typeface);

		GalleryUtils.setButtonAttribute(button, idBtn, height, width);
		GalleryUtils.setBtnTextStyle(button, textHeight, nameBtn);
		return button;
	 }

	@Override
	public void onClick(View v) {
	// The switch reads the id given to the button through setButtonAttribute, which is the btnId
	// passed to the constructor.
	switch(button.getId()){
		 case R.id.btn_gallery:
			 startActivity(new Intent(getActivity(), RerihGallery.class));
		 break;
		 case R.id.btn_biografy:
			 startActivity(new Intent(getActivity(), Biography.class));
		 break;
		 case R.id.btn_aboutProg:
			 startActivity(new Intent(getActivity(), AboutProgram.class));
		 break;
		 case R.id.btn_back:
			 // Back leaves the current screen the same way the system back key does.
			 getActivity().onBackPressed();
		 break;
		 case R.id.btn_zoom:
			 // The gallery sets each page's id to its position, so ZoomActivity receives the index
			 // of the picture currently shown.
			 int currentId = ImageViewAdapter.getCurrentViewId();
			 Intent intent = new Intent(mContext, ZoomActivity.class);
			 intent.putExtra("currentId", currentId);
			 mContext.startActivity(intent);
		 break;
		 default:
		 break;
		}
	}
}
