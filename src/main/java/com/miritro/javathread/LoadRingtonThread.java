/*
 * Builds a fixed list of 36 ringtone entries, each pairing a raw resource id with a display title,
 * and hands them one at a time to the calling activity through ResultLoadListner.onResultLoad. The
 * constructor shows a "Loading..." progress dialog immediately, on the thread that creates the
 * task. doInBackground builds the list on the worker thread and publishes each entry.
 * onProgressUpdate runs on the UI thread and forwards each entry to the activity. onPostExecute
 * closes the dialog after the last entry has been forwarded. The String parameters passed to
 * execute are never read.
 */
package com.miritro.javathread;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.EvsaTec.teloletsimulator.pompom.R;
import com.miritro.javafile.ResultLoadListner;
import com.miritro.javafile.RingtoneDetails;

import java.util.ArrayList;
import java.util.List;

/*
 * This class is used to load Ringtone details into UI
 */
public class LoadRingtonThread extends AsyncTask<String, RingtoneDetails, Void> {

	/**
	 * Titles follow the pattern "Telolet PomPom n", and getRingtoneDetails pairs constant n with
	 * R.raw.ringtone_n. Adding a ringtone therefore takes both a new constant here and a new block
	 * in that method.
	 */
	private static final String RINGTONE_TITLE_1 = "Telolet PomPom 1";
	private static final String RINGTONE_TITLE_2 = "Telolet PomPom 2";
	private static final String RINGTONE_TITLE_3 = "Telolet PomPom 3";
	private static final String RINGTONE_TITLE_4 = "Telolet PomPom 4";
	private static final String RINGTONE_TITLE_5 = "Telolet PomPom 5";
	private static final String RINGTONE_TITLE_6 = "Telolet PomPom 6";
	private static final String RINGTONE_TITLE_7 = "Telolet PomPom 7";
	private static final String RINGTONE_TITLE_8 = "Telolet PomPom 8";
	private static final String RINGTONE_TITLE_9 = "Telolet PomPom 9";
	private static final String RINGTONE_TITLE_10 = "Telolet PomPom 10";
	private static final String RINGTONE_TITLE_11= "Telolet PomPom 11";
	private static final String RINGTONE_TITLE_12= "Telolet PomPom 12";
	private static final String RINGTONE_TITLE_13= "Telolet PomPom 13";
	private static final String RINGTONE_TITLE_14= "Telolet PomPom 14";
	private static final String RINGTONE_TITLE_15= "Telolet PomPom 15";
	private static final String RINGTONE_TITLE_16= "Telolet PomPom 16";
	private static final String RINGTONE_TITLE_17= "Telolet PomPom 17";
	private static final String RINGTONE_TITLE_18= "Telolet PomPom 18";
	private static final String RINGTONE_TITLE_19= "Telolet PomPom 19";
	private static final String RINGTONE_TITLE_20= "Telolet PomPom 20";
	private static final String RINGTONE_TITLE_21= "Telolet PomPom 21";
	private static final String RINGTONE_TITLE_22= "Telolet PomPom 22";
	private static final String RINGTONE_TITLE_23= "Telolet PomPom 23";
	private static final String RINGTONE_TITLE_24= "Telolet PomPom 24";
	private static final String RINGTONE_TITLE_25= "Telolet PomPom 25";
	private static final String RINGTONE_TITLE_26= "Telolet PomPom 26";
	private static final String RINGTONE_TITLE_27= "Telolet PomPom 27";
	private static final String RINGTONE_TITLE_28= "Telolet PomPom 28";
	private static final String RINGTONE_TITLE_29= "Telolet PomPom 29";
	private static final String RINGTONE_TITLE_30= "Telolet PomPom 30";
	private static final String RINGTONE_TITLE_31= "Telolet PomPom 31";
	private static final String RINGTONE_TITLE_32= "Telolet PomPom 32";
	private static final String RINGTONE_TITLE_33= "Telolet PomPom 33";
	private static final String RINGTONE_TITLE_34= "Telolet PomPom 34";
	private static final String RINGTONE_TITLE_35= "Telolet PomPom 35";
	private static final String RINGTONE_TITLE_36= "Telolet PomPom 36";
	
	/**
	 * The calling activity itself, cast in the constructor; it receives every published entry on
	 * the UI thread.
	 */
	private ResultLoadListner resultLoadListner;
	/**
	 * Shown from the constructor and dismissed only in onPostExecute, so it covers the whole load
	 * until all entries have been delivered.
	 */
	private ProgressDialog dialog;

	/*
	 * Constructor
	 * 
	 * @param activity Calling activity
	 */
	public LoadRingtonThread(Activity activity) {
		// The activity must implement ResultLoadListner; otherwise this cast throws
		// ClassCastException and no dialog is shown.
		resultLoadListner = (ResultLoadListner) activity;
		dialog = new ProgressDialog(activity);
		dialog.setMessage("Loading...");
		// The dialog appears as soon as the task is constructed, before execute is called, which
		// is why the constructor has to run on the UI thread.
		dialog.show();

	}

	@Override
	protected Void doInBackground(String... params) {
		// The list is the same on every run, because nothing from params feeds into it.
		List<RingtoneDetails> details = getRingtoneDetails();
		// The size is read once, since the list does not change during the loop. Each
		// publishProgress call queues one UI callback, and entries arrive in list order:
		// ringtone_1 first and ringtone_36 last.
		for (int i = 0, length = details.size(); i < length; i++) {
			publishProgress(details.get(i));
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(RingtoneDetails... values) {
		// values holds the entries from a single publishProgress call, here always exactly one.
		// The listener therefore gets 36 one-element calls rather than the whole list at once.
		resultLoadListner.onResultLoad(values);
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(Void result) {
		// The isShowing check means dismiss is only called while the dialog is still up, for
		// instance if it was already closed some other way.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onPostExecute(result);
	}

	/**
	 * This method load ringtone details into class modal named
	 * RingtoneDetails.
	 */
	public List<RingtoneDetails> getRingtoneDetails() {
		// A fresh ArrayList is made on each call, and entries are appended in order, so index i
		// holds ringtone i+1. For example, index 0 is R.raw.ringtone_1 with title "Telolet PomPom
		// 1".
		List<RingtoneDetails> details = new ArrayList<RingtoneDetails>();
		
		// Each block below creates one RingtoneDetails, sets its raw resource id and the title
		// with the same number, then appends it.
		RingtoneDetails ringtone_1 = new RingtoneDetails();
		ringtone_1.setRingtoneid(R.raw.ringtone_1);
		ringtone_1.setTitle(RINGTONE_TITLE_1);
		details.add(ringtone_1);
		
		RingtoneDetails ringtone_2 = new RingtoneDetails();
		ringtone_2.setRingtoneid(R.raw.ringtone_2);
		ringtone_2.setTitle(RINGTONE_TITLE_2);
		details.add(ringtone_2);
		
		RingtoneDetails ringtone_3 = new RingtoneDetails();
		ringtone_3.setRingtoneid(R.raw.ringtone_3);
		ringtone_3.setTitle(RINGTONE_TITLE_3);
		details.add(ringtone_3);
		
		RingtoneDetails ringtone_4 = new RingtoneDetails();
		ringtone_4.setRingtoneid(R.raw.ringtone_4);
		ringtone_4.setTitle(RINGTONE_TITLE_4);
		details.add(ringtone_4);
		
		RingtoneDetails ringtone_5 = new RingtoneDetails();
		ringtone_5.setRingtoneid(R.raw.ringtone_5);
		ringtone_5.setTitle(RINGTONE_TITLE_5);
		details.add(ringtone_5);
		
		RingtoneDetails ringtone_6 = new RingtoneDetails();
		ringtone_6.setRingtoneid(R.raw.ringtone_6);
		ringtone_6.setTitle(RINGTONE_TITLE_6);
		details.add(ringtone_6);
		
		RingtoneDetails ringtone_7 = new RingtoneDetails();
		ringtone_7.setRingtoneid(R.raw.ringtone_7);
		ringtone_7.setTitle(RINGTONE_TITLE_7);
		details.add(ringtone_7);
		
		RingtoneDetails ringtone_8 = new RingtoneDetails();
		ringtone_8.setRingtoneid(R.raw.ringtone_8);
		ringtone_8.setTitle(RINGTONE_TITLE_8);
		details.add(ringtone_8);
		
		RingtoneDetails ringtone_9 = new RingtoneDetails();
		ringtone_9.setRingtoneid(R.raw.ringtone_9);
		ringtone_9.setTitle(RINGTONE_TITLE_9);
		details.add(ringtone_9);
		
		// Index 9 in the list; the id and the title both use 10, and they must stay in step when
		// an entry is edited.
		RingtoneDetails ringtone_10 = new RingtoneDetails();
		ringtone_10.setRingtoneid(R.raw.ringtone_10);
		ringtone_10.setTitle(RINGTONE_TITLE_10);
		details.add(ringtone_10);
		
		RingtoneDetails ringtone_11 = new RingtoneDetails();
		ringtone_11.setRingtoneid(R.raw.ringtone_11);
		ringtone_11.setTitle(RINGTONE_TITLE_11);
		details.add(ringtone_11);
		
		RingtoneDetails ringtone_12 = new RingtoneDetails();
		ringtone_12.setRingtoneid(R.raw.ringtone_12);
		ringtone_12.setTitle(RINGTONE_TITLE_12);
		details.add(ringtone_12);
		
		RingtoneDetails ringtone_13 = new RingtoneDetails();
		ringtone_13.setRingtoneid(R.raw.ringtone_13);
		ringtone_13.setTitle(RINGTONE_TITLE_13);
		details.add(ringtone_13);
		
		RingtoneDetails ringtone_14 = new RingtoneDetails();
		ringtone_14.setRingtoneid(R.raw.ringtone_14);
		ringtone_14.setTitle(RINGTONE_TITLE_14);
		details.add(ringtone_14);
		
		RingtoneDetails ringtone_15 = new RingtoneDetails();
		ringtone_15.setRingtoneid(R.raw.ringtone_15);
		ringtone_15.setTitle(RINGTONE_TITLE_15);
		details.add(ringtone_15);
		
		RingtoneDetails ringtone_16 = new RingtoneDetails();
		ringtone_16.setRingtoneid(R.raw.ringtone_16);
		ringtone_16.setTitle(RINGTONE_TITLE_16);
		details.add(ringtone_16);
		
		RingtoneDetails ringtone_17 = new RingtoneDetails();
		ringtone_17.setRingtoneid(R.raw.ringtone_17);
		ringtone_17.setTitle(RINGTONE_TITLE_17);
		details.add(ringtone_17);
		
		RingtoneDetails ringtone_18 = new RingtoneDetails();
		ringtone_18.setRingtoneid(R.raw.ringtone_18);
		ringtone_18.setTitle(RINGTONE_TITLE_18);
		details.add(ringtone_18);
		
		RingtoneDetails ringtone_19 = new RingtoneDetails();
		ringtone_19.setRingtoneid(R.raw.ringtone_19);
		ringtone_19.setTitle(RINGTONE_TITLE_19);
		details.add(ringtone_19);
		
		// Index 19; reordering blocks changes the order in which the listener receives entries,
		// since publishing follows list order.
		RingtoneDetails ringtone_20 = new RingtoneDetails();
		ringtone_20.setRingtoneid(R.raw.ringtone_20);
		ringtone_20.setTitle(RINGTONE_TITLE_20);
		details.add(ringtone_20);
		
		RingtoneDetails ringtone_21 = new RingtoneDetails();
		ringtone_21.setRingtoneid(R.raw.ringtone_21);
		ringtone_21.setTitle(RINGTONE_TITLE_21);
		details.add(ringtone_21);
		
		RingtoneDetails ringtone_22 = new RingtoneDetails();
		ringtone_22.setRingtoneid(R.raw.ringtone_22);
		ringtone_22.setTitle(RINGTONE_TITLE_22);
		details.add(ringtone_22);
		
		RingtoneDetails ringtone_23 = new RingtoneDetails();
		ringtone_23.setRingtoneid(R.raw.ringtone_23);
		ringtone_23.setTitle(RINGTONE_TITLE_23);
		details.add(ringtone_23);
		
		RingtoneDetails ringtone_24 = new RingtoneDetails();
		ringtone_24.setRingtoneid(R.raw.ringtone_24);
		ringtone_24.setTitle(RINGTONE_TITLE_24);
		details.add(ringtone_24);
		
		RingtoneDetails ringtone_25 = new RingtoneDetails();
		ringtone_25.setRingtoneid(R.raw.ringtone_25);
		ringtone_25.setTitle(RINGTONE_TITLE_25);
		details.add(ringtone_25);
		
		RingtoneDetails ringtone_26 = new RingtoneDetails();
		ringtone_26.setRingtoneid(R.raw.ringtone_26);
		ringtone_26.setTitle(RINGTONE_TITLE_26);
		details.add(ringtone_26);
		
		RingtoneDetails ringtone_27 = new RingtoneDetails();
		ringtone_27.setRingtoneid(R.raw.ringtone_27);
		ringtone_27.setTitle(RINGTONE_TITLE_27);
		details.add(ringtone_27);
		
		RingtoneDetails ringtone_28 = new RingtoneDetails();
		ringtone_28.setRingtoneid(R.raw.ringtone_28);
		ringtone_28.setTitle(RINGTONE_TITLE_28);
		details.add(ringtone_28);
		
		RingtoneDetails ringtone_29 = new RingtoneDetails();
		ringtone_29.setRingtoneid(R.raw.ringtone_29);
		ringtone_29.setTitle(RINGTONE_TITLE_29);
		details.add(ringtone_29);
		
		// Index 29; a block that is left out shifts every later entry down by one index.
		RingtoneDetails ringtone_30 = new RingtoneDetails();
		ringtone_30.setRingtoneid(R.raw.ringtone_30);
		ringtone_30.setTitle(RINGTONE_TITLE_30);
		details.add(ringtone_30);
		
		RingtoneDetails ringtone_31 = new RingtoneDetails();
		ringtone_31.setRingtoneid(R.raw.ringtone_31);
		ringtone_31.setTitle(RINGTONE_TITLE_31);
		details.add(ringtone_31);
		
		RingtoneDetails ringtone_32 = new RingtoneDetails();
		ringtone_32.setRingtoneid(R.raw.ringtone_32);
		ringtone_32.setTitle(RINGTONE_TITLE_32);
		details.add(ringtone_32);
		
		RingtoneDetails ringtone_33 = new RingtoneDetails();
		ringtone_33.setRingtoneid(R.raw.ringtone_33);
		ringtone_33.setTitle(RINGTONE_TITLE_33);
		details.add(ringtone_33);
		
		RingtoneDetails ringtone_34 = new RingtoneDetails();
		ringtone_34.setRingtoneid(R.raw.ringtone_34);
		ringtone_34.setTitle(RINGTONE_TITLE_34);
		details.add(ringtone_34);
		
		RingtoneDetails ringtone_35 = new RingtoneDetails();
		ringtone_35.setRingtoneid(R.raw.ringtone_35);
		ringtone_35.setTitle(RINGTONE_TITLE_35);
		details.add(ringtone_35);
		
		// Last block, so the list ends with 36 entries and doInBackground publishes 36 times.
		RingtoneDetails ringtone_36 = new RingtoneDetails();
		ringtone_36.setRingtoneid(R.raw.ringtone_36);
		ringtone_36.setTitle(RINGTONE_TITLE_36);
		details.add(ringtone_36);
	
		// The method only creates objects and touches no views, so a caller can use it from any
		// thread. Inside this task it runs on the worker thread through doInBackground.
		return details;

	}
}
