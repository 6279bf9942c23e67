/*
 * Robolectric tests that start each screen of the app, read back the view tree it built, and check
 * that its buttons start the expected next screen or finish it. The helpers at the top share the
 * work: start builds an activity through setup, holder and text reach into the inflated tree by
 * child index, and click fires a view, then pops the intent it started for assertOpens to check by
 * class name. Several tests change device qualifiers before starting a screen, so sizes, drawables
 * and text sizes are checked against the display Robolectric reports for that configuration.
 */
package com.quasafen.rerihgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * setup takes the screen through create, start, post-create, resume and visible, so its views
	 * are laid out before a test reads them.
	 */
	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The holder that the screen passed to setContentView. */
	private static ViewGroup holder(Activity activity) {
		// Every child index used below counts from this root, so changing the order in which a
		// screen adds its views breaks those lookups.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String text(ViewGroup parent, int index) {
		// Throws ClassCastException, not an assertion failure, when the child at index is not a
		// TextView.
		return ((TextView) parent.getChildAt(index)).getText().toString();
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		// A null intent, as when the click started nothing, ends in a NullPointerException rather
		// than an assertion failure.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so each started screen is read
		// only once and a later call sees the next one, or null.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertGalleryAndBackWork(Activity activity) {
		assertOpens(RerihGallery.class, click(activity, R.id.btn_gallery));
		click(activity, R.id.btn_back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void launcherShowsBothSplashScreensThenTheMenu() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertOpens(ItCapital.class, intent);
		Class<? extends Activity> screen = ItCapital.class;
		for (Class<? extends Activity> next : Arrays.asList(GreateArtist.class, RerihMenu.class)) {
			Activity splash = start(screen, intent);
			// The main looper is paused, so the splash's delayed hand-off runs only once the clock
			// is moved on; five seconds must cover that delay.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			assertTrue(splash.isFinishing());
			// Each next screen is started with the intent the previous splash sent, as the system
			// would deliver it.
			intent = shadowOf(splash).getNextStartedActivity();
			assertOpens(next, intent);
			screen = next;
		}
	}

	@Test
	public void menuButtonsOpenTheirScreensAndTheAdAnswersNoFill() {
		ActivityController<RerihMenu> controller = Robolectric.buildActivity(RerihMenu.class).setup();
		// A rotation re-creates the menu from its saved state.
		RuntimeEnvironment.setQualifiers("land");
		RerihMenu menu = controller.recreate().get();
		ViewGroup row = (ViewGroup) menu.findViewById(R.id.btn_holder);
		int[] ids = { R.id.btn_biografy, R.id.btn_gallery, R.id.btn_aboutProg };
		int[] labels = { R.string.biografyText, R.string.galleryText, R.string.aboutProgText };
		Class<?>[] screens = { Biography.class, RerihGallery.class, AboutProgram.class };
		assertEquals(3, row.getChildCount());
		for (int i = 0; i < 3; i++) {
			// The support library wraps each fragment's button in a frame of its own.
			Button button = (Button) ((ViewGroup) row.getChildAt(i)).getChildAt(0);
			assertEquals(ids[i], button.getId());
			// Each button's frame is a third of the display width after integer division; a
			// 1280-pixel-wide display gives 426.
			assertEquals(menu.getWindowManager().getDefaultDisplay().getWidth() / 3,
					row.getChildAt(i).getLayoutParams().width);
			assertEquals(menu.getString(labels[i]), button.getText().toString());
			assertOpens(screens[i], click(menu, ids[i]));
		}
		// The AdView stub posts NO_FILL to the main looper, and the lifecycle steps idle it, so
		// the menu's listener is expected to have shown this toast already.
		assertEquals("onFailedToReceiveAd (NO_FILL)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void biographyShowsThePainterAndItsButtonsWork() {
		RuntimeEnvironment.setQualifiers("xhdpi");
		Biography biography = start(Biography.class, null);
		ViewGroup holder = holder(biography);
		ViewGroup title = (ViewGroup) holder.getChildAt(0);
		assertEquals(biography.getString(R.string.rerih), text(title, 0));
		// The title text takes half the title row's height in pixels.
		assertEquals(title.getLayoutParams().height / 2, ((TextView) title.getChildAt(0)).getTextSize(), 0);
		ViewGroup row = (ViewGroup) holder.getChildAt(1);
		// The shadow drawable records the resource id it was loaded from, so this checks the icon
		// without comparing pixels.
		assertEquals(R.drawable.rerih_icon, shadowOf(row.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(biography.getString(R.string.biografy), text(row, 1));
		assertGalleryAndBackWork(biography);
	}

	@Test
	public void aboutShowsItsTextWithALinkAndItsButtonsWork() {
		AboutProgram about = start(AboutProgram.class, null);
		ViewGroup content = (ViewGroup) holder(about).getChildAt(0);
		assertEquals(about.getString(R.string.about_prog_srt), text(content, 0));
		Spanned aboutText = (Spanned) ((TextView) content.getChildAt(1)).getText();
		assertEquals(about.getText(R.string.about_rerih).toString(), aboutText.toString());
		// The text was compared above as plain characters, so only this span count checks that the
		// link reached the view.
		assertEquals(1, aboutText.getSpans(0, aboutText.length(), URLSpan.class).length);
		assertGalleryAndBackWork(about);
	}

	@Test
	public void galleryShowsEachPictureWithItsNameAndZoomsThePageOnScreen() throws Exception {
		RerihGallery gallery = start(RerihGallery.class, null);
		ViewPager pager = (ViewPager) holder(gallery).getChildAt(0);
		String[] names = gallery.getResources().getStringArray(R.array.namePicture);
		// One page per file under assets/image; a file without a matching namePicture entry makes
		// names[i] below go out of range.
		assertEquals(gallery.getAssets().list("image").length, pager.getAdapter().getCount());
		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		// With ViewPager's default offscreen limit of one, item 1 keeps pages 0 to 2 attached, so
		// this loop finds every page only while there are at most three pictures.
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			// Pages are found by an id equal to their position.
			ViewGroup page = (ViewGroup) pager.findViewById(i);
			assertEquals(names[i], text(page, 0));
			assertTrue(((ImageView) page.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
		}
		Intent zoom = click(gallery, R.id.btn_zoom);
		assertOpens(ZoomActivity.class, zoom);
		// -1 is only the fallback, so a missing extra fails here instead of matching a real index.
		assertEquals(1, zoom.getIntExtra("currentId", -1));
		((ViewGroup) pager.findViewById(1)).getChildAt(1).performClick();
		assertEquals(1, shadowOf(gallery).getNextStartedActivity().getIntExtra("currentId", -1));
	}

	private static Bitmap zoomed(ZoomActivity zoom) {
		// assertNull on this result means a BitmapDrawable holding no bitmap; an ImageView with no
		// drawable at all would throw instead.
		return ((BitmapDrawable) ((ImageView) holder(zoom).getChildAt(1)).getDrawable()).getBitmap();
	}

	@Test
	public void zoomShowsTheHandedPictureOrStaysBlankAndExitCloses() {
		RerihGallery gallery = start(RerihGallery.class, null);
		// currentId is zero-based, so 2 selects the third picture, the one whose pixel at x 120, y
		// 100 is read below.
		Intent intent = new Intent(gallery, ZoomActivity.class).putExtra("currentId", 2);
		ZoomActivity zoom = start(ZoomActivity.class, intent);
		// picture3 is a blue triangle.
		assertEquals(0xFF2E86C1, zoomed(zoom).getPixel(120, 100));
		// Child 0 of the zoom screen's root is its exit control.
		holder(zoom).getChildAt(0).performClick();
		assertTrue(zoom.isFinishing());

		new ImageViewAdapter(gallery, Arrays.asList("fonts/Hortensia.ttf"), Arrays.asList("font"));
		// With invalid data refused, ShadowBitmapFactory decodes bytes it cannot read to null
		// instead of a placeholder bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		ActivityController<ZoomActivity> blank = Robolectric.buildActivity(ZoomActivity.class,
				intent.putExtra("currentId", 0)).setup();
		assertNull(zoomed(blank.get()));
		blank.pause().stop().destroy();
	}

	@Test
	public void onlyAnXlargeScreenOfAListedDensityIsATablet() {
		for (String qualifiers : Arrays.asList("xlarge-mdpi", "xlarge-xxhdpi", "normal-mdpi")) {
			RuntimeEnvironment.setQualifiers(qualifiers);
			RerihMenu menu = start(RerihMenu.class, null);
			// Only xlarge at mdpi counts as a tablet; xlarge-xxhdpi and normal-mdpi both expect
			// the phone layout.
			boolean tablet = qualifiers.equals("xlarge-mdpi");
			ImageView image = (ImageView) holder(menu).getChildAt(0);
			assertEquals(tablet ? R.drawable.bg_tablet : R.drawable.bg_phone,
					shadowOf(image.getBackground()).getCreatedFromResId());
			// The product is truncated to int: a display 1000 pixels high expects 900 on a tablet
			// and 850 on a phone.
			assertEquals((int) (menu.getWindowManager().getDefaultDisplay().getHeight() * (tablet ? 0.9 : 0.85)),
					image.getLayoutParams().height);
			ViewGroup row = (ViewGroup) menu.findViewById(R.id.btn_holder);
			Button button = (Button) ((ViewGroup) row.getChildAt(0)).getChildAt(0);
			// Compared exactly: an 80-pixel row expects a 40-pixel text size on a tablet and 20 on
			// a phone.
			assertEquals(row.getLayoutParams().height / (tablet ? 2 : 4), button.getTextSize(), 0);
		}
	}
}
