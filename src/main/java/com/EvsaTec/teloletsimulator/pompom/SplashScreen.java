/*
 * Plays a splash sound over a full-screen splash layout and then branches on
 * InternetConnection.checkNetworkConnection. With a connection, a background thread waits about
 * four seconds, opens HomeActivity, releases the player and finishes this activity. Without one,
 * no thread starts, so the splash stays up showing a message that points the user to settings. The
 * MediaPlayer is shared between onCreate, the waiting thread and onDestroy.
 */
package com.EvsaTec.teloletsimulator.pompom;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miritro.javafile.InternetConnection;

public class SplashScreen extends Activity {
	private TextView status = null;
	String statusText="";
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView below, because the
		// framework refuses window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.splash_layout);
		status=findViewById(R.id.statusInfo);
		player = MediaPlayer.create(getBaseContext(), R.raw.splash_sound);
		player.start();
		// On this branch nothing ever leaves the splash screen; the user must act on the shown
		// message.
		if(!InternetConnection.checkNetworkConnection(SplashScreen.this)){
			statusText ="No Active Internet Connection Found"+"\n"+"Go to Setting for more Details";
			status.setText(statusText);
	    }
		else{
			Thread runTime = new Thread(){
				public void run(){
					try{
						super.run();
						int wait = 0;
						// Eighty sleeps of 50 ms make up the 4000 ms wait.
						while(wait < 4000){
							sleep(50);
							wait+=50;
						}
					} catch(Exception e){
						// interrupted: go on to the home screen right away
					}finally{
						// This sits in finally so the home screen still opens when the wait is cut
						// short by an exception.
						startActivity(new Intent(SplashScreen.this, HomeActivity.class));
						player.release();
						finish();
					}
				}
			};
			runTime.start();
		}
	}
	@Override
	protected void onDestroy() {
		player.release();
		super.onDestroy();
	}
}
