package com.EvsaTec.teloletsimulator.pompom;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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
		if (Boolean.getBoolean("nonetwork")) {
			ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(manager).setActiveNetworkInfo(null);
		}
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		System.out.println("SplashScreen status: \"" + ((TextView) splash.findViewById(R.id.statusInfo)).getText() + "\"");
		Intent[] next = new Intent[1];
		if (!AppRunner.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null)) {
			System.out.println("SplashScreen stays; no screen opened.");
			return;
		}
		System.out.println("SplashScreen finished: " + splash.isFinishing() + "; opened " + next[0].getComponent().getShortClassName());
		HomeActivity home = AppRunner.openHome(next[0]);
		ListView list = home.findViewById(R.id.main_grid_view);
		for (int i = 0; i < list.getCount(); i++) {
			TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.ringtone_title);
			System.out.println("  row " + (i + 1) + ": " + title.getText() + "  [Play] [Set]");
		}
	}
}
