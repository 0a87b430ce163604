package com.miritro.javafile;

/*
 * Implemented by the activity that LoadRingtonThread fills: it receives the tones as they load.
 */
public interface ResultLoadListner {
	void onResultLoad(RingtoneDetails... details);
}
