/*
 * Shows the splash layout without a title bar while a background thread counts in 100 ms steps up
 * to 2000 ms, about twenty sleeps, then opens List_MenuBook with the bottom_in/top_out transition
 * and finishes, so Back does not return here.
 */
package com.prineza.nuhondau;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class DEMO extends Activity {

	private long ms = 0;
	private long splashTime = 2000;
	private boolean splashActive = true;
	private boolean paused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.demo);
		
		
		// THREAD CHO DELAY SAU 2S
		
		Thread mythread = new Thread() {
			@Override
			public void run() {
				try {
					// ms only advances while paused is false, and splashActive false ends the wait
					// early.
					while (splashActive && ms < splashTime) {
						if (!paused)
							ms = ms + 100;
						sleep(100);
					}
				} catch (Exception e) {
					return;
				} finally {
					// Opens the list only if the splash was not left or recreated meanwhile.
					if (!isFinishing() && !isDestroyed()) {
						Intent intent = new Intent(DEMO.this, List_MenuBook.class);
						startActivity(intent);
						overridePendingTransition(R.animator.bottom_in,
								R.animator.top_out);
						finish();
					}
				}
			}
		};

		mythread.start();
	}

}
