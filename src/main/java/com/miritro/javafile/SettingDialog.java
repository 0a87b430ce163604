package com.miritro.javafile;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.EvsaTec.teloletsimulator.pompom.R;

import java.io.File;

/*
 * This class is used to show a Dialog when user click on Setting Button
 */
public class SettingDialog implements AdapterView.OnItemClickListener {
	private Dialog dialog;
	private Activity act;
	/**
	 * Static, so every new SettingDialog overwrites it. It holds the path of the most recent copy.
	 */
	public static String filePath;
	/**
	 * Request code for the contact picker. The result reaches the calling activity's
	 * onActivityResult with this code.
	 */
	public static final int CONTACT_CHOOSER_ACTIVITY_CODE = 73729;
	private String[] optionArray;

	/*
	 * Constructor
	 * 
	 * @param activity Calling activity
	 * 
	 * @param path Ringtone file path at sdcard.
	 */
	public SettingDialog(Activity activity, String path) {
		act = activity;
		SettingDialog.filePath = path;
		dialog = new Dialog(act);
		dialog.setTitle("Save As a");
	}

	/** This method will show a dialog containing all the option listed in a listview.	 */
	public void showDialog() {
		dialog.setContentView(R.layout.layout_listview);
		ListView listView = dialog.findViewById(R.id.main_grid_view);
		optionArray = act.getResources().getStringArray(R.array.setting_dialog);
		listView.setAdapter(new ArrayAdapter<String>(act, android.R.layout.simple_list_item_1, optionArray));
		listView.setOnItemClickListener(this);
		listView.setBackgroundColor(Color.WHITE);
		dialog.show();

	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Cases must stay in step with the order of R.array.setting_dialog. 0 sets the ringtone, 1
		// the alarm, 2 the notification, 3 the contact and 4 shares. Any other position only
		// dismisses.
		switch (position) {
		case 0:
			useToneAs(true, false, false);
			break;

		case 1:
			useToneAs(false, false, true);
			break;

		case 2:
			useToneAs(false, true, false);
			break;

		case 3:
			contactRingtone();
			break;

		case 4:
			shareRingtone();
			break;
		}
		// Dismissed after every choice, including positions with no case.
		dialog.dismiss();
	}

	/**
	 * Method to share ringtone to any other gadgets by any means over local
	 * media.
	 */
	public void shareRingtone() {

		Uri audioUri = Uri.fromFile(new File(filePath));
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("audio/*");
		share.putExtra(Intent.EXTRA_STREAM, audioUri);
		act.startActivity(Intent.createChooser(share, "Share Via"));

	}

	/** Method to set ringtone as contact ringtone of a selected contact. */
	public void contactRingtone() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		// This MIME type makes ACTION_PICK open a contact list.
		intent.setType("vnd.android.cursor.dir/contact");
		act.startActivityForResult(intent, CONTACT_CHOOSER_ACTIVITY_CODE);

	}

	/**
	 * Method to set ringtone on phone as "Ringtone", "Notification", "Alarm".
	 * Only the tone type that is chosen is set.
	 * 
	 * @param ring
	 *            boolean parameter to check whether as ringtone for device.
	 * @param notification
	 *            boolean parameter to check whether as notification tone for
	 *            device.
	 * @param alarm
	 *            boolean parameter to check whether as alarm tone for device.
	 */
	public void useToneAs(boolean ring, boolean notification, boolean alarm) {
		ContentValues values = new ContentValues();

		File ringFile = new File(filePath);
		// A missing file only logs and shows "Error--404". Nothing is inserted into MediaStore.
		if (ringFile.exists()) {
			values.put(MediaStore.MediaColumns.DATA, ringFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "ring");
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.MediaColumns.SIZE, ringFile.length());
			values.put(MediaStore.Audio.AudioColumns.ARTIST, "tone" + SystemClock.elapsedRealtime());
			// All three flags are stored as true whatever use was chosen, so the entry is listed
			// in every tone picker.
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// Insert it into the database
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringFile.getAbsolutePath());
			// getContentUriForPath picks the internal or external audio table from the file's
			// path.
			Uri newUri = act.getContentResolver().insert(uri, values);
			try {
				// A refused insert gives null, which would set the default to silent.
				if (newUri == null) {
					throw new IllegalStateException("MediaStore insert failed");
				}
				// Only the first true flag is applied.
				if (ring) {
					RingtoneManager.setActualDefaultRingtoneUri(act, RingtoneManager.TYPE_RINGTONE, newUri);
					Log.i("ring_path", "" + ringFile.getAbsolutePath());
				} else if (notification) {
					RingtoneManager.setActualDefaultRingtoneUri(act, RingtoneManager.TYPE_NOTIFICATION, newUri);
					Log.i("notification_path", "" + ringFile.getAbsolutePath());
				} else if (alarm) {
					RingtoneManager.setActualDefaultRingtoneUri(act, RingtoneManager.TYPE_ALARM, newUri);
					Log.i("alarm_path", "" + ringFile.getAbsolutePath());
				}
				Toast.makeText(act, "Set", Toast.LENGTH_SHORT).show();
			} catch (Throwable t) {
				t.printStackTrace();
				Toast.makeText(act, "Error : " + t, Toast.LENGTH_SHORT).show();
			}

		} else {
			Log.i("file path", "" + ringFile.getAbsolutePath());
			Toast.makeText(act, "Error--404", Toast.LENGTH_SHORT).show();
		}
	}

}
