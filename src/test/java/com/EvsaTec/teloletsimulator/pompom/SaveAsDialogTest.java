/*
 * Robolectric tests of the five "Save As a" options offered after tone 2 is copied. setUp leaves a
 * fresh copy at SettingDialog.filePath and the dialog open. Each test then picks an option by
 * position and reads its effect from the shadow content resolver, system settings, toasts or
 * started activities. Positions 0 to 2 set one system default each, position 3 goes through the
 * contact picker and HomeActivity.onActivityResult, and position 4 shares the file.
 */
package com.EvsaTec.teloletsimulator.pompom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ListView;

import com.miritro.javafile.SettingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The "Save As a" options, chosen after a row's tone was copied. */
@RunWith(RobolectricTestRunner.class)
public class SaveAsDialogTest {
	private HomeActivity home;
	private Dialog saveAs;
	/**
	 * Shadow of the activity's resolver. It records every insert and update the options make.
	 */
	private ShadowContentResolver resolver;

	@Before
	public void setUp() throws InterruptedException {
		AppRunner.knowAllMedia();
		home = AppRunner.openHome(new Intent());
		saveAs = AppRunner.copyTone(home, 2);
		resolver = shadowOf(home.getContentResolver());
	}

	/**
	 * Clicks the option at that position. Every choice is expected to dismiss the dialog.
	 */
	private void choose(int position) {
		ListView options = saveAs.findViewById(R.id.main_grid_view);
		options.performItemClick(options.getChildAt(position), position, position);
		assertFalse(saveAs.isShowing());
	}

	@Test
	public void ringtoneAlarmAndNotificationEachSetOnlyTheirOwnDefault() throws InterruptedException {
		ContentResolver cr = home.getContentResolver();
		String[] settings = { Settings.System.RINGTONE, Settings.System.ALARM_ALERT, Settings.System.NOTIFICATION_SOUND };
		for (int option = 0; option < 3; option++) {
			// The previous choice dismissed the dialog, so each later round copies tone 2 again to
			// reopen it.
			if (option > 0) {
				saveAs = AppRunner.copyTone(home, 2);
			}
			String[] before = new String[3];
			for (int i = 0; i < 3; i++) {
				before[i] = Settings.System.getString(cr, settings[i]);
			}
			choose(option);
			assertEquals("Set", ShadowToast.getTextOfLatestToast());
			// Each round adds exactly one insert, so round n's insert is at index n: option 0 is
			// at index 0 and option 2 at index 2.
			ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(option);
			assertEquals(SettingDialog.filePath, insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
			for (int i = 0; i < 3; i++) {
				String value = Settings.System.getString(cr, settings[i]);
				if (i == option) {
					// The chosen default must point at a row under the URI just inserted. The
					// other two settings must be unchanged from the values read before this round.
					assertTrue(settings[i] + "=" + value, value.startsWith(insert.getUri() + "/"));
				} else {
					assertEquals(settings[i], before[i], value);
				}
			}
		}
		assertEquals(3, resolver.getInsertStatements().size());
	}

	@Test
	public void goneCopyShowsError404AndInsertsNothing() {
		// With the copy deleted, choosing Ringtone must fail before any MediaStore insert and must
		// leave RINGTONE unset.
		assertTrue(new File(SettingDialog.filePath).delete());
		choose(0);
		assertEquals("Error--404", ShadowToast.getTextOfLatestToast());
		assertTrue(resolver.getInsertStatements().isEmpty());
		assertNull(Settings.System.getString(home.getContentResolver(), Settings.System.RINGTONE));
	}

	@Test
	public void contactOptionSetsPickedContactsRingtoneAndCancelChangesNothing() {
		ShadowActivity activity = shadowOf(home);
		choose(3);
		Intent pick = activity.peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.getType());
		// peek leaves the request queued, so get then reads the same request and its request code
		// is checked.
		assertEquals(SettingDialog.CONTACT_CHOOSER_ACTIVITY_CODE, activity.getNextStartedActivityForResult().requestCode);

		Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
		// A cancelled result must write nothing. Only the RESULT_OK result carrying contact 7's
		// URI may update that contact.
		activity.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(resolver.getUpdateStatements().isEmpty());

		activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
		assertEquals(1, resolver.getUpdateStatements().size());
		ShadowContentResolver.UpdateStatement update = resolver.getUpdateStatements().get(0);
		assertEquals(contact, update.getUri());
		assertEquals(Uri.fromFile(new File(SettingDialog.filePath)).toString(),
				update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
	}

	@Test
	public void shareOptionOffersTheCopyToShareVia() {
		choose(4);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("audio/*", share.getType());
		assertEquals(Uri.fromFile(new File(SettingDialog.filePath)), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
