/*
 * First splash screen. It plays the anim animation on the image from the it_capital layout. When
 * the animation ends, it starts GreateArtist and finishes itself. Together the two splash screens
 * lead one after the other into the menu.
 */
package com.quasafen.rerihgallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ItCapital extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.it_capital);
		
		ImageView img = (ImageView) findViewById(R.id.imageViewQuasaFen);
		
		Animation animation = AnimationUtils.loadAnimation(ItCapital.this, R.anim.anim);
		img.setAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {		
			@Override
			public void onAnimationStart(Animation animation) {}	
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				startActivity(new Intent(ItCapital.this, GreateArtist.class));
				// Finishing here means back from the next splash leaves the app instead of
				// replaying this one.
				finish();
			}
		});
	}
}
