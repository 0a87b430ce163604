/*
 * Runs the app as a walkthrough rather than a check. It starts SplashScreen and prints its status
 * line. If the splash finishes within AppRunner's 10 s wait, it opens HomeActivity with the Intent
 * the splash started and prints each row's title and button labels.
 */
package com.EvsaTec.teloletsimulator.pompom;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone's launcher would and prints what its screens show. No test: the
 * README's start command runs it; -Dnonetwork=true starts it with no active network.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws InterruptedException {
		AppRunner.knowAllMedia();
		// With -Dnonetwork=true the shadow ConnectivityManager reports no active network. The
		// splash is then expected to stay, and the method prints that and returns.
		if (Boolean.getBoolean("nonetwork")) {
			ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(manager).setActiveNetworkInfo(null);
		}
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		System.out.println("SplashScreen status: \"" + ((TextView) splash.findViewById(R.id.statusInfo)).getText() + "\"");
		if (!AppRunner.waitFor(() -> splash.isFinishing())) {
			System.out.println("SplashScreen stays; no screen opened.");
			return;
		}
		// The started Intent is passed on unchanged, so HomeActivity starts with whatever the
		// splash put into it.
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("SplashScreen finished and opened " + next.getComponent().getShortClassName());
		HomeActivity home = AppRunner.openHome(next);
		ListView list = home.findViewById(R.id.main_grid_view);
		for (int i = 0; i < list.getCount(); i++) {
			// getView with a null convertView renders every row, not only the ones laid out on
			// screen.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.ringtone_title)).getText() + "  ["
					+ ((TextView) row.findViewById(R.id.btn_play1)).getText() + "] ["
					+ ((TextView) row.findViewById(R.id.btn_setting1)).getText() + "]");
		}
	}
}
