/*
 * Second splash screen. It shows the artist layout and runs the anim animation on its image. When
 * the animation ends, it opens RerihMenu and finishes itself. ItCapital starts it after the first
 * splash.
 */
package com.quasafen.rerihgallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class GreateArtist extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.artist);
		
		ImageView img = (ImageView) findViewById(R.id.imageViewArtist);
		
		Animation animation = AnimationUtils.loadAnimation(GreateArtist.this, R.anim.anim);
		img.setAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				startActivity(new Intent(GreateArtist.this, RerihMenu.class));
				// Finishing takes the splash off the back stack, so pressing back from the menu
				// does not show it again.
				finish();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});
	}
}
