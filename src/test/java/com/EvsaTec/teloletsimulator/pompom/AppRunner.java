package com.EvsaTec.teloletsimulator.pompom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric as a phone would: media the host can decode, and time that passes. */
class AppRunner {

	/** Host configuration: every raw tone decodes as a one-second clip, as a device's decoders would. */
	static void knowAllMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Lets the app's threads and the main looper run until the condition holds or 10 s pass. */
	static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		boolean holds;
		while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return holds;
	}

	/** Opens the home screen from the given Intent and waits until the list has loaded. */
	static HomeActivity openHome(Intent intent) throws InterruptedException {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		ListView list = home.findViewById(R.id.main_grid_view);
		waitFor(() -> list.getCount() == 36 && list.getChildCount() > 0);
		return home;
	}

	/** The button with the given id in the home list's row for tone n (1-based). */
	static View rowButton(HomeActivity home, int n, int buttonId) {
		ListView list = home.findViewById(R.id.main_grid_view);
		return list.getChildAt(n - 1 - list.getFirstVisiblePosition()).findViewById(buttonId);
	}

	/** Taps tone n's settings button and waits until the copy is done and the "Save As a" dialog is up. */
	static Dialog copyTone(HomeActivity home, int n) throws InterruptedException {
		rowButton(home, n, R.id.btn_setting1).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> ShadowDialog.getLatestDialog() != progress);
		return ShadowDialog.getLatestDialog();
	}
}
