/*
 * Robolectric tests that check MainActivity's screen and its playback of one clip per animal
 * button. Each test finds the buttons through buttons() and takes a button's animal name from its
 * resource entry name. Until playEveryClip runs, the shadow player has no media info for a clip,
 * so opening one fails; the third test relies on that.
 */
package nl.fendavio.farmsounds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Field initializers run for each test instance, so each test gets its own activity, already
	 * created, started and resumed.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final Resources resources = activity.getResources();

	/** The animal buttons of both rows; each id is "b" and its animal's name. */
	private List<Button> buttons() {
		List<Button> buttons = new ArrayList<>();
		for (int row : new int[] { R.id.tableRow1, R.id.tableRow2 }) {
			ViewGroup group = activity.findViewById(row);
			for (int i = 0; i < group.getChildCount(); i++) {
				if (group.getChildAt(i) instanceof Button) {
					buttons.add((Button) group.getChildAt(i));
				}
			}
		}
		return buttons;
	}

	private static void assertWhollyShown(View view) {
		Rect shown = new Rect();
		assertTrue(view.getLocalVisibleRect(shown));
		// A visible rect equal to the view's full bounds means no edge is clipped.
		assertEquals(new Rect(0, 0, view.getWidth(), view.getHeight()), shown);
	}

	private static void playEveryClip() {
		// Duration 1000 ms and preparation delay 0, given for any data source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
	}

	@Test
	public void launchShowsTheThirteenAnimalsAndLoadsTheBanner() {
		List<Button> buttons = buttons();
		assertEquals(13, buttons.size());
		for (Button button : buttons) {
			// For example, id bCow gives "Cow" after dropping the leading "b", and the label must
			// match.
			assertEquals(resources.getResourceEntryName(button.getId()).substring(1), button.getText().toString());
			// Index 1 is the top drawable.
			assertNotNull(button.getCompoundDrawables()[1]);
			assertWhollyShown(button);
		}
		AdView ad = activity.findViewById(R.id.ad);
		// A non-null request shows loadAd was called.
		assertNotNull(ad.request);
		assertWhollyShown(ad);
	}

	@Test
	public void eachTapCutsOffTheLastClipAndPlaysItsOwn() throws Exception {
		playEveryClip();
		// The player is known by its clip's offset, and acts as a real one in a wrong state.
		DataSource.setFileDescriptorTransform((fd, offset) -> "clip at " + offset);
		shadowOf(activity.mp).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		for (Button button : buttons()) {
			// Lower-cased to match the raw resource name, for example "cow".
			String animal = resources.getResourceEntryName(button.getId()).substring(1).toLowerCase();
			AssetFileDescriptor clip = resources.openRawResourceFd(
					resources.getIdentifier(animal, "raw", activity.getPackageName()));
			button.performClick();
			// The transform maps both descriptors to their offset, so equal sources mean the
			// button opened its own clip.
			assertEquals(animal, DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(),
					clip.getLength()), shadowOf(activity.mp).getDataSource());
			clip.close();
			assertTrue(animal, activity.mp.isPlaying());
		}
		// A closed screen frees its player.
		assertEquals(ShadowMediaPlayer.State.END,
				shadowOf(Robolectric.buildActivity(MainActivity.class).setup().destroy().get().mp).getState());
	}

	@Test
	public void aClipThePlayerCannotOpenPlaysNothingAndTheNextTapPlays() {
		activity.findViewById(R.id.bCow).performClick();
		// Without media info the clip cannot be opened, so nothing plays.
		assertFalse(activity.mp.isPlaying());
		playEveryClip();
		activity.findViewById(R.id.bCow).performClick();
		assertTrue(activity.mp.isPlaying());
	}
}
