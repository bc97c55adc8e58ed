/*
 * Shows one chapter's text, received as a serialized Book in the chapter extra, with a banner ad,
 * text zoom, previous/next navigation and a button that toggles the chapter's read mark. mBook and
 * currentChuong together track the shown chapter: navigation loads the neighbour from DacNhanTamDB
 * and replaces both. The toggle writes mBook back through updateChapter and sets
 * List_MenuBook.CHECKUPDATE so the list reloads its rows on return.
 */
package com.prineza.nuhondau;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import db.Book;
import db.DacNhanTamDB;

public class ViewBook extends Activity {

	TextView tvnoidung;
	ImageView imgzoomin;
	ImageView imgzoomout;
	Button next, pre,docxong;
	TextView tvtieude;
	Book mBook;
	DacNhanTamDB mDB;
	/**
	 * Text size in sp for header and body; it starts at 17 and moves by 1 per zoom tap, so two
	 * zoom-in taps give 19.
	 */
	int textsize = 17;
	/**
	 * Id of the chapter on screen, used to compute the neighbour ids for next and pre.
	 */
	int currentChuong = 0;
	int DANHDAU = 0;

	private AdView adView;
	/**
	 * The nn extra: List_MenuBook passes 1, and any other value, including the default 0 when
	 * absent, takes the title-splitting branch.
	 */
	int testnn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctiep);
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		adView.loadAd(adRequest);
		tvnoidung = findViewById(R.id.tvnoidung);
		tvtieude = findViewById(R.id.tvtieude);
		imgzoomout = findViewById(R.id.zoomout);
		imgzoomin = findViewById(R.id.zoomin);
		next = findViewById(R.id.next);
		pre = findViewById(R.id.pre);
		docxong = findViewById(R.id.btdocxong);

		
		mDB = new DacNhanTamDB(ViewBook.this);
		mDB.createDatabase();
		mDB.open();

		Intent intent = getIntent();
		mBook = (Book) intent.getSerializableExtra("chapter");
		currentChuong = mBook.getId();
		testnn = intent.getIntExtra("nn", 0);
		String title = mBook.getTenchap();
		if(testnn==1){
			tvtieude.setText("Chương "+mBook.getId());
		}
		else
		{
			// Ids 1, 2, 3 and 34 show the whole title; other titles are split on ':' and only the
			// part before the first colon is shown, so a title A:B gives header A.
			if(mBook.getId()==1||mBook.getId()==2||mBook.getId()==3||mBook.getId()==34){
				tvtieude.setText(title);
				}
				else{
				String[] arr = title.split(":");
				String chuong = arr[0];
				String ten = arr[1];
				tvtieude.setText(chuong);
			
				}
		}
	
		if(mBook.getDangdoc()==1){
			docxong.setText("Click \u0111\u00ea\u0309 bo\u0309 \u0111a\u0301nh d\u00e2\u0301u \u0111a\u0303 \u0111o\u0323c");
		}
		else{
			docxong.setText("Click \u0111\u00ea\u0309 \u0111a\u0301nh d\u00e2\u0301u \u0111a\u0303 \u0111o\u0323c");
		}
		tvnoidung.setText(mBook.getNoidung());
		tvnoidung.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Returning false leaves the long press unconsumed, so the view's default
				// long-press handling still runs.
				return false;
			}
		});
		// The button label follows the current chapter's read mark.
		docxong.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// toggle the read mark of the current chapter
				if(mBook.getDangdoc()!=1)
				{
					mBook.setDangdoc(1);
					mDB.updateChapter(mBook);
					Toast.makeText(ViewBook.this, "\u0110\u00e1nh \u0111\u1ea5u \u0111a\u0303 \u0111o\u0323c"+mBook.getTenchap(), Toast.LENGTH_LONG).show();
				 	// Turning the mark on or off both flag the list for reload; only
				 	// List_MenuBook.onResume resets the flag.
				 	List_MenuBook.CHECKUPDATE=1;
				}
				else {
					mBook.setDangdoc(0);
					mDB.updateChapter(mBook);
					Toast.makeText(ViewBook.this, "Bo\u0309 \u0111\u00e1nh \u0111\u1ea5u \u0111a\u0303 \u0111o\u0323c"+mBook.getTenchap(),Toast.LENGTH_LONG).show();
					List_MenuBook.CHECKUPDATE=1;
					
				}
				setDocxongText();
			}
		});


		imgzoomin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				textsize += 1;
				tvtieude.setTextSize(textsize);
				tvnoidung.setTextSize(textsize);
			}
		});

		imgzoomout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				textsize -= 1;
				tvtieude.setTextSize(textsize);
				tvnoidung.setTextSize(textsize);

			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Past the last chapter there is no row, and the reader stays where it is; the
				// loaded chapter replaces mBook, so the read toggle then acts on the new chapter.
				Book chuong = mDB.getChapterID(currentChuong + 1);
				if (chuong == null)
					return;
				currentChuong += 1;
				mBook = chuong;
				tvnoidung.setText(mBook.getNoidung());
				// The header takes the chapter-number form here whatever nn chose in onCreate.
				tvtieude.setText("Chương " + mBook.getId());
				setDocxongText();

			}
		});

		pre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When the lookup of the id below yields null, the tap leaves the chapter and
				// currentChuong unchanged, as next does.
				Book chuong = mDB.getChapterID(currentChuong - 1);
				if (chuong == null)
					return;
				currentChuong -= 1;
				mBook = chuong;
				tvnoidung.setText(mBook.getNoidung());
				tvtieude.setText("Chương " + mBook.getId());
				setDocxongText();

			}
		});

	}

	/** Sets the read-mark button's label from the current chapter's mark. */
	private void setDocxongText() {
		docxong.setText(mBook.getDangdoc() == 1 ? "Click \u0111\u00ea\u0309 bo\u0309 \u0111a\u0301nh d\u00e2\u0301u \u0111a\u0303 \u0111o\u0323c" : "Click \u0111\u00ea\u0309 \u0111a\u0301nh d\u00e2\u0301u \u0111a\u0303 \u0111o\u0323c");
	}

	@Override
	public void onPause() {
	  adView.pause();
	  super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
	  super.onResume();
	  adView.resume();
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
	  // Ad and database are released only here, not in onPause, so they stay live while the
	  // activity is in the background.
	  adView.destroy();
	  mDB.close();
	  super.onDestroy();
	}

}
