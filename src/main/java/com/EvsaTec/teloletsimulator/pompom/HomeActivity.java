/*
 * Shows the bundled tones as a list that fills in after the screen appears. onCreate binds an
 * empty adapter and starts LoadRingtonThread with this activity as its ResultLoadListner, and
 * onResultLoad appends the tones it receives. Each row gives its play and settings buttons a
 * single ListviewBtnClickListner holding that tone's raw id and list position. onActivityResult
 * ends the contact-picker round trip by storing the copied file's URI as the picked contact's
 * ringtone.
 */
package com.EvsaTec.teloletsimulator.pompom;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.miritro.javafile.ListviewBtnClickListner;
import com.miritro.javafile.ResultLoadListner;
import com.miritro.javafile.RingtoneDetails;
import com.miritro.javafile.SettingDialog;
import com.miritro.javathread.LoadRingtonThread;

import java.io.File;

/*
 * Home screen: the list of bundled tones, each with a play and a settings button.
 */
public class HomeActivity extends Activity implements ResultLoadListner {
	/**
	 * Backing store for the list. It stays empty until onResultLoad adds tones, so the ListView
	 * has no rows right after onCreate.
	 */
	private ArrayAdapter<RingtoneDetails> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview);
		adapter = new ArrayAdapter<RingtoneDetails>(this, R.layout.ringtone_row) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled rows are rebound, and the listener below is built anew on every call,
				// so a reused row never keeps an earlier tone's id or position.
				View row = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.ringtone_row, parent, false);
				RingtoneDetails details = getItem(position);
				((TextView) row.findViewById(R.id.ringtone_title)).setText(details.getTitle());
				ListviewBtnClickListner listner = new ListviewBtnClickListner(details.getRingtoneid(), position,
						HomeActivity.this);
				row.findViewById(R.id.btn_play1).setOnClickListener(listner);
				row.findViewById(R.id.btn_setting1).setOnClickListener(listner);
				return row;
			}
		};
		((ListView) findViewById(R.id.main_grid_view)).setAdapter(adapter);
		new LoadRingtonThread(this).execute();
	}

	public void onResultLoad(RingtoneDetails... details) {
		for (RingtoneDetails ringtone : details) {
			adapter.add(ringtone);
		}
	}

	/** The contact picker's result: the picked contact's custom ringtone becomes the latest copy. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a null result Intent leaves contacts untouched. The path is read
		// from SettingDialog's static field, so it must still name the copy made before the picker
		// opened.
		if (requestCode == SettingDialog.CONTACT_CHOOSER_ACTIVITY_CODE && resultCode == RESULT_OK && data != null) {
			ContentValues values = new ContentValues();
			values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, Uri.fromFile(new File(SettingDialog.filePath)).toString());
			getContentResolver().update(data.getData(), values, null, null);
		}
	}
}
