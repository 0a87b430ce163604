package com.miritro.javafile;

import android.app.Activity;
import android.view.View;

import com.EvsaTec.teloletsimulator.pompom.R;

/*
 * This class is used as OnClickListner for all Ringtone Item Views buttons.
 */
public class ListviewBtnClickListner implements View.OnClickListener {
	Activity activity;
	private RingtonePlayer player;
	int position;
	int ringtoneId;

	/**
	 * ringtoneId is the raw resource to play or to copy.
	 */
	public ListviewBtnClickListner(int ringtoneId, int position,Activity activity) {
		this.position=position;
		this.activity=activity;
		this.ringtoneId=ringtoneId;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_play1:
			player = new RingtonePlayer(ringtoneId, activity);
			player.startPlaying();
			break;
		case R.id.btn_setting1:
			// Every settings tap builds a new FileDownloader, so each tap writes a separate file.
			new FileDownloader(activity, ringtoneId).startDownload();
			break;
		}
	}
}
