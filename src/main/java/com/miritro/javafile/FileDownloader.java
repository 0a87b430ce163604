/*
 * Copies a raw audio resource into a new file at the external storage root while a non-cancelable
 * dialog shows the bytes copied, then opens SettingDialog on the new file's path. startDownload
 * builds the dialog on the calling thread, which must be the UI thread, and runs downloadFile on a
 * fresh thread. The worker posts every view change back through runOnUiThread. The fields pb,
 * cur_val and dialog are set by showProgress before the worker starts. downloadedSize and
 * totalSize are written by the worker and read in those posted callbacks.
 */
package com.miritro.javafile;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.EvsaTec.teloletsimulator.pompom.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/*
 * Util class to copy a raw ringtone resource to external storage.
 */
public class FileDownloader {
	ProgressBar pb;
	Dialog dialog;
	Activity activity;
	TextView cur_val;
	/**
	 * Running byte count, starting at 0 and never reset, so one instance serves a single copy.
	 */
	int downloadedSize = 0;
	int totalSize = 0;
	int download_file_id;
	String downloadedFileName;
	String localStoreFilePath;

	/*
	 * Constructor
	 * 
	 * @param context Calling activity
	 * 
	 * @param file_id Raw ringtone resource id
	 */
	public FileDownloader(Activity context, int file_id) {
		activity = context;
		download_file_id = file_id;
	}

	/*
	 * This method starts the copy process by showing the progress dialog on
	 * screen and copying the file in a background thread
	 */
	public void startDownload() {
		// The dialog is built first so that pb and cur_val exist before the worker posts its first
		// update.
		showProgress(download_file_id);
		new Thread(new Runnable() {
			public void run() {
				downloadFile();
			}
		}).start();
	}

	/*
	 * Method to copy the ringtone resource in background thread.
	 */
	void downloadFile() {
		FileOutputStream fileOutput = null;
		InputStream inputStream = null;
		try {
			File sdCardRoot = Environment.getExternalStorageDirectory();
			// The elapsed-time stamp gives each copy its own name, for example tone123456.mp3 when
			// elapsedRealtime returns 123456.
			downloadedFileName = "tone" + SystemClock.elapsedRealtime() + ".mp3";
			File file = new File(sdCardRoot, downloadedFileName);
			localStoreFilePath = file.getAbsolutePath();
			fileOutput = new FileOutputStream(file);
			inputStream = activity.getResources().openRawResource(download_file_id);
			AssetFileDescriptor sampleFD = activity.getResources().openRawResourceFd(download_file_id);
			// The resource's length from its descriptor becomes the progress bar maximum.
			totalSize = (int) sampleFD.getLength();
			sampleFD.close();
			activity.runOnUiThread(new Runnable() {
				public void run() {
					pb.setMax(totalSize);
				}
			});
			byte[] buffer = new byte[1024];
			int bufferLength = 0;

			// read returns -1 at end of stream, which ends the loop; each pass writes exactly the
			// bytes just read.
			while ((bufferLength = inputStream.read(buffer)) > 0) {
				fileOutput.write(buffer, 0, bufferLength);
				downloadedSize += bufferLength;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						pb.setProgress(downloadedSize);
						// Example: with 51200 of 102400 bytes copied, per is 50 and the text reads
						// "Downloaded 50KB / 100KB (50%)"; integer division truncates the KB
						// figures.
						float per = ((float) downloadedSize / totalSize) * 100;
						cur_val.setText("Downloaded " + downloadedSize / 1024 + "KB / " + totalSize / 1024 + "KB (" + (int) per + "%)");
					}
				});

			}
			fileOutput.close();
			activity.runOnUiThread(new Runnable() {
				public void run() {
					dialog.dismiss();
					// The progress dialog closes before the options dialog opens, and the options
					// dialog receives the absolute path of the copied file.
					new SettingDialog(activity, localStoreFilePath).showDialog();
				}
			});

		} catch (Exception e) {
			showError("Error : Please check your internet connection " + e);
		} finally {
			// Closed on both paths; closing the output again after success does nothing.
			try {
				if (fileOutput != null) {
					fileOutput.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void showError(final String err) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, err, Toast.LENGTH_LONG).show();
			}
		});
	}

	void showProgress(int file_id) {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.myprogressdialog);
		dialog.setTitle("Download Progress");
		dialog.setCancelable(false);
		TextView text = dialog.findViewById(R.id.tv1);
		text.setText("Downloading... ");
		cur_val = dialog.findViewById(R.id.cur_pg_tv);
		cur_val.setText("Starting download...");
		dialog.show();
		pb = dialog.findViewById(R.id.progress_bar);
		pb.setProgress(0);
		pb.setProgressDrawable(activity.getResources().getDrawable(R.drawable.green_progress));
	}
}
