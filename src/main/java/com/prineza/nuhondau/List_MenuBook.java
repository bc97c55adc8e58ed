/*
 * Lists chapters read from DacNhanTamDB, opens ViewBook for a tapped row and shows a banner ad.
 * The database is opened in initValues and closed in onDestroy, so it stays open for the
 * activity's life. ViewBook sets the static CHECKUPDATE after changing a read mark, and onResume
 * then reloads every row from the database and clears the flag.
 */
package com.prineza.nuhondau;

import adapter.BookAdapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import db.Book;
import db.DacNhanTamDB;

import java.util.ArrayList;

public class List_MenuBook extends Activity {

	ListView listviewbook;
	ArrayList<Book> arrBook;
	BookAdapter mBookAdapter;
	DacNhanTamDB db;
	Book tempBook;
	LinearLayout llTit;
	TextView btanhviet;
	/**
	 * Static so ViewBook can set it without a reference to this activity; 0 means no reload is
	 * pending.
	 */
	static int CHECKUPDATE = 0;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listmenubook);
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		adView.loadAd(adRequest);
		initValues();

	}

	private void initValues() {
		listviewbook = findViewById(R.id.lvbook);
		llTit = findViewById(R.id.tit);
		arrBook = new ArrayList<Book>();
		db = new DacNhanTamDB(List_MenuBook.this);
		db.createDatabase();
		db.open();
		// Chapter ids start at 1, so row position p holds chapter p + 1; the click handler and
		// onResume rely on this mapping.
		for (int i = 1; i <= 10; i++) {
			tempBook = db.getChapterID(i);
			arrBook.add(tempBook);
		}
		mBookAdapter = new BookAdapter(List_MenuBook.this,
				R.layout.item_menubook, arrBook, 1);
		listviewbook.setAdapter(mBookAdapter);
		listviewbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The chapter is read again rather than taken from arrBook, so ViewBook gets the
				// stored read mark; nn = 1 makes ViewBook head the page with the chapter number.
				tempBook = db.getChapterID(position + 1);
				Intent intent = new Intent(List_MenuBook.this, ViewBook.class);
				intent.putExtra("chapter", tempBook);
				intent.putExtra("nn", 1);
				startActivity(intent);
				overridePendingTransition(R.animator.bottom_in,
						R.animator.top_out);

			}
		});

		// CHECKUPDATE is a static flag set by ViewBook after a read mark changes; onResume reloads
		// the rows and resets it.
		if (CHECKUPDATE != 0) {
			mBookAdapter.notifyDataSetChanged();
		}
		llTit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/developer?id=SampleDeveloper";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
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
	  if (CHECKUPDATE != 0) {
	    // Rows are replaced in place instead of building a new list, because the adapter holds
	    // this same arrBook instance.
	    for (int i = 0; i < arrBook.size(); i++)
	      arrBook.set(i, db.getChapterID(i + 1));
	    mBookAdapter.notifyDataSetChanged();
	    CHECKUPDATE = 0;
	  }
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
	  adView.destroy();
	  db.close();
	  super.onDestroy();
	}

}
