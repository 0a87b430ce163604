/*
 * Tests the splash in two network states, set through the shadow ConnectivityManager before the
 * activity is built. With a network, the splash plays R.raw.splash_sound, waits, starts
 * HomeActivity and finishes. With no network, it shows a message and never moves on. Each test
 * first makes all media decodable so MediaPlayer.create can succeed.
 */
package com.EvsaTec.teloletsimulator.pompom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The splash plays its sound, then opens the home screen, or stays when there is no network. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Before
	public void setUp() {
		AppRunner.knowAllMedia();
	}

	@Test
	public void withNetworkPlaysSoundThenOpensHomeAndFinishes() throws InterruptedException {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals(R.raw.splash_sound, shadowOf(splash.player).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(splash.player).getState());
		// Right after setup no activity has been started yet, because the switch to the home
		// screen happens only after a delay.
		assertNull("the splash stays up about four seconds", shadowOf(splash).peekNextStartedActivity());

		assertTrue(AppRunner.waitFor(() -> splash.isFinishing()));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void withoutNetworkShowsMessageAndStays() throws InterruptedException {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals("No Active Internet Connection Found\nGo to Setting for more Details",
				((TextView) splash.findViewById(R.id.statusInfo)).getText().toString());
		// waitFor returns false only after its full 10 s deadline passes without any activity
		// being started.
		assertFalse(AppRunner.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
		assertFalse(splash.isFinishing());
	}
}
