/*
 * Robolectric tests of the home screen. Each test starts with a fresh HomeActivity whose 36-row
 * list has loaded, then checks the rows, a play tap or a settings tap. The settings tests follow
 * the copy through its dialogs, whose order in ShadowDialog's shown list is fixed: loading first,
 * copy progress second, then "Save As a". readRaw reads the expected bytes straight from the raw
 * resource, to compare with the copied file and the progress numbers.
 */
package com.EvsaTec.teloletsimulator.pompom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The home list, a row's play button and its settings button. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private HomeActivity home;

	@Before
	public void setUp() throws InterruptedException {
		AppRunner.knowAllMedia();
		home = AppRunner.openHome(new Intent());
	}

	@Test
	public void listsAll36TonesWhileLoadingDialogShows() {
		// The loading dialog is the first one shown. openHome has already waited for the list, so
		// this dialog must be dismissed by now.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Loading...", shadowOf(loading).getMessage().toString());
		assertFalse(loading.isShowing());

		ListView list = home.findViewById(R.id.main_grid_view);
		assertEquals(36, list.getCount());
		for (int i = 0; i < 36; i++) {
			// Calling the adapter directly with no convertView builds a row for every position,
			// including rows the ListView has not laid out.
			TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.ringtone_title);
			assertEquals("Telolet PomPom " + (i + 1), title.getText().toString());
		}
		assertEquals("Play", ((TextView) AppRunner.rowButton(home, 1, R.id.btn_play1)).getText().toString());
		assertEquals("Set", ((TextView) AppRunner.rowButton(home, 1, R.id.btn_setting1)).getText().toString());
	}

	@Test
	public void playButtonPlaysThatRowsTone() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// The listener must be registered before the click so that it records the MediaPlayer the
		// click creates; exactly one creation is expected.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		AppRunner.rowButton(home, 3, R.id.btn_play1).performClick();
		assertEquals(1, players.size());
		assertEquals(R.raw.ringtone_3, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void settingsButtonCopiesToneWithProgressThenOffersSaveAs() throws Exception {
		Dialog saveAs = AppRunner.copyTone(home, 5);

		Dialog progress = ShadowDialog.getShownDialogs().get(1);
		assertFalse(progress.isShowing());
		assertEquals("Downloading... ", ((TextView) progress.findViewById(R.id.tv1)).getText().toString());
		byte[] tone = readRaw(R.raw.ringtone_5);
		// Whole kilobytes by integer division: a 5000-byte tone is expected to read "Downloaded
		// 4KB / 4KB (100%)".
		int kb = tone.length / 1024;
		assertEquals("Downloaded " + kb + "KB / " + kb + "KB (100%)",
				((TextView) progress.findViewById(R.id.cur_pg_tv)).getText().toString());
		ProgressBar bar = progress.findViewById(R.id.progress_bar);
		assertEquals(tone.length, bar.getMax());
		assertEquals(tone.length, bar.getProgress());

		// The copy must be the only file in external storage, named "tone" plus digits with
		// ".mp3", and byte-for-byte equal to the raw resource.
		File[] copies = Environment.getExternalStorageDirectory().listFiles();
		assertEquals(1, copies.length);
		assertTrue(copies[0].getName().matches("tone\\d+\\.mp3"));
		assertArrayEquals(tone, Files.readAllBytes(copies[0].toPath()));

		assertTrue(saveAs.isShowing());
		ListView options = saveAs.findViewById(R.id.main_grid_view);
		assertEquals(5, options.getCount());
		assertEquals("Ringtone", options.getAdapter().getItem(0));
		assertEquals("Share", options.getAdapter().getItem(4));
	}

	@Test
	public void failedCopyShowsErrorToast() throws InterruptedException {
		// Removing the external storage directory makes the copy fail. Afterwards only the loading
		// and progress dialogs may have been shown.
		assertTrue(Environment.getExternalStorageDirectory().delete());
		AppRunner.rowButton(home, 1, R.id.btn_setting1).performClick();
		assertTrue(AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error : Please check your internet connection "));
		assertEquals("no \"Save As a\" dialog", 2, ShadowDialog.getShownDialogs().size());
	}

	static byte[] readRaw(int id) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		}
	}
}
