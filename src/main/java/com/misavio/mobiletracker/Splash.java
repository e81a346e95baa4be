/*
 * Shows a "loading..." progress bar, then hands off to SplashActivity after a fixed one-second
 * delay. Two background threads run at once. One sleeps 1000 ms, then starts SplashActivity
 * without animation and finishes this activity. The other calls doSomeTasks repeatedly to step the
 * progress value from 10 to 100 in steps of 5, sleeping 40 ms each time and posting each value to
 * the main thread through the handler. The timed handoff does not wait for the bar to reach 100.
 */
package com.misavio.mobiletracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class Splash extends Activity{
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
	}
	
	TextProgressBar textProgressBar;
	/**
	 * Written by the progress thread and read by the posted runnables, which use the value current
	 * when they run, not the one when they were posted.
	 */
	private int textProgressBarstatus = 0;

	/**
	 * Created while the activity is constructed on the main thread, so posted runnables run there
	 * and may touch views.
	 */
	private Handler progressBarHandler = new Handler();
	/**
	 * Counter kept across doSomeTasks calls, so each call resumes where the last one stopped;
	 * reset at the start of startProgressBar.
	 */
	private int fileSize = 0;

	@Override
	public void onCreate(Bundle b)
	{super.onCreate(b);
	setContentView(R.layout.splash);
	textProgressBar = findViewById(R.id.progressBarWithText);
	textProgressBar.setText("loading...");
	textProgressBar.setTextSize(17);
	startProgressBar();
	
	Thread t1=new Thread(){
		   public void run() { 
		   try {
		   // The handoff uses this fixed timer, not the progress bar's completion.
		   sleep(1000);
		   Intent in=new Intent(getApplicationContext(),SplashActivity.class);
		   in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		   startActivity(in);
		   // Finishing removes the splash from the back stack, so back from the next screen does
		   // not return here.
		   finish();
		   }
		   catch(Exception e)
		   {
			   
		   }
		   }
		   };
		   t1.start();

}
	
	public void startProgressBar() 
	{
		textProgressBar.setProgress(0);
		textProgressBar.setMax(100);
		textProgressBarstatus = 0;
		fileSize = 0;

		new Thread(new Runnable() {
			@Override
			public void run() {
				// doSomeTasks yields 10, 15, …, 100, which is 19 passes; with 40 ms sleeps that is
				// at least 760 ms.
				while (textProgressBarstatus < 100) {
					textProgressBarstatus = doSomeTasks();
					try {
						Thread.sleep(40);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Update the progress bar
					progressBarHandler.post(new Runnable() {
						public void run() {
							textProgressBar.setProgress(textProgressBarstatus);
						}
					});
				}
			}
		}).start();
	}
	
	
	/**
	 * Counts fileSize up to the next checkpoint and returns its percentage. The first call counts
	 * 1 to 100000 and returns 10; the second counts to 150000 and returns 15; and so on up to
	 * 1000000, which returns 100. Once fileSize is past 1000000 the loop is skipped and 100 is
	 * returned at once.
	 */
	public int doSomeTasks() {

		while (fileSize <= 1000000) {

			fileSize++;

			if (fileSize == 100000) {
				return 10;
			} else if (fileSize == 150000) {
				return 15;
			} else if (fileSize == 200000) {
				return 20;
			}else if (fileSize == 250000) {
				return 25;
			} else if (fileSize == 300000) {
				return 30;
			} else if (fileSize == 350000) {
				return 35;
			}else if (fileSize == 400000) {
				return 40;
			} else if (fileSize == 450000) {
				return 45;
			} else if (fileSize == 500000) {
				return 50;
			}else if (fileSize == 550000) {
				return 55;
			} else if (fileSize == 600000) {
				return 60;
			} else if (fileSize == 650000) {
				return 65;
			}else if (fileSize == 700000) {
				return 70;
			} else if (fileSize == 750000) {
				return 75;
			} else if (fileSize == 800000) {
				return 80;
			}else if (fileSize == 850000) {
				return 85;
			} else if (fileSize == 900000) {
				return 90;
			} else if (fileSize == 950000) {
				return 95;
			} else if (fileSize == 1000000) {
				return 100;
			}

		}
		return 100;

	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		Log.e("back", "back key pressed");
}
	private static boolean pageStatus;
	@Override
	protected void onPause() {
		super.onPause();
		pageStatus = false;

		Log.e("pause", "in pause");
	}

	@Override
	protected void onResume() {

		super.onResume();
		Log.e("resume ", "on resume");

		pageStatus = true;
	}

}
