/*
 * Robolectric tests launch LevelActivity with seeded "madcount" and "count" preferences, tap
 * difficulty cards and check the GameActivity intent that follows. Interstitials here load after
 * three seconds and close on the next looper pass, so the tests set the timing by idling the main
 * looper.
 */
package com.syrora.gamepuzzlefree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrora.gamepuzzlefree.utils.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    @After
    public void restoreNative() {
        Constants.mnative = true;
    }

    // Starts the manifest's launcher activity with an ad interval and a saved count of 5.
    private LevelActivity start(long madcount) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPref prefs = SharedPref.getInstance(context);
        prefs.savePref("madcount", madcount);
        prefs.savePref("count", 5);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails unless LevelActivity is the manifest's launcher, so the tests open the screen a
        // user opens.
        assertEquals(LevelActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LevelActivity.class, launch).setup().get();
    }

    // One game was started, and it opens with its difficulty and reads a count of 0.
    private void assertGameStarted(LevelActivity activity, int level, String typ) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(level, intent.getIntExtra("level", 0));
        // Exactly one launch is allowed: a second start, for example from a late ad callback,
        // fails here.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        Constants.count = 5;
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        assertEquals(typ, game.getTitle().toString());
        // Constants.count was preset to 5 and the saved count was 5, so 0 means GameActivity read
        // a count that was reset before launch.
        assertEquals(0, Constants.count);
    }

    @Test
    public void eachCardStartsItsGame() {
        int[] cards = {R.id.a_layout, R.id.b_layout, R.id.c_layout};
        // Cards a, b and c map to levels 1, 2 and 4 and to the titles Easy, Medium and Hard.
        int[] levels = {1, 2, 4};
        String[] types = {"Easy", "Medium", "Hard"};
        for (int i = 0; i < 3; i++) {
            // A new activity for each card, since each click finishes its activity; madcount 3,
            // unlike 1 below, starts games with no wait for an ad.
            LevelActivity activity = start(3);
            activity.findViewById(cards[i]).performClick();
            assertGameStarted(activity, levels[i], types[i]);
        }
    }

    @Test
    public void dueTapStartsGameAfterAdCloses() {
        LevelActivity activity = start(1);
        // Runs the interstitial load, which arrives after three seconds, so the ad is ready before
        // the tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(R.id.c_layout).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Runs the posted ad dismissal; only after it does the Hard game start.
        shadowOf(getMainLooper()).idle();
        assertGameStarted(activity, 4, "Hard");
    }

    @Test
    public void dueTapBeforeAdLoadsStartsGameAtOnce() {
        LevelActivity activity = start(1);
        // No idling, so the three-second load has not arrived; the due tap still starts Easy at
        // once.
        activity.findViewById(R.id.a_layout).performClick();
        assertGameStarted(activity, 1, "Easy");
    }

    @Test
    public void nativeAdReplacesShimmer() {
        LevelActivity activity = start(3);
        TextView template = activity.findViewById(R.id.my_template);
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.VISIBLE, template.getVisibility());
        // The AdLoader here always hands out the headline "Test ad".
        assertEquals("Test ad", template.getText().toString());
    }

    @Test
    public void shimmerStaysWithoutNativeAd() {
        // Set before start so that creation sees it.
        Constants.mnative = false;
        LevelActivity activity = start(3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());
    }
}
