/*
 * Checks the chapter list screen against the bundled database. Each of its ten rows must mirror a
 * stored chapter's title, excerpt and read label. Tapping a row must hand that chapter to
 * ViewBook, and tapping the title bar must start an ACTION_VIEW intent for a fixed URI. Read marks
 * are written through DacNhanTamDB, and the list is expected to show them after being built or
 * resumed.
 */
package com.prineza.nuhondau;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import db.Book;
import db.DacNhanTamDB;

@RunWith(RobolectricTestRunner.class)
public class List_MenuBookTest {

	/**
	 * Expected texts of the tvdadoc label, compared exactly as they stand with each row's text.
	 */
	static final String READ = "\u0111a\u0303 \u0111o\u0323c";
	static final String UNREAD = "ch\u01b0a \u0111o\u0323c";

	/**
	 * Reads the text of the TextView with the given id inside one row view.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsTenChaptersWithTheirReadLabels() {
		DacNhanTamDB db = new DacNhanTamDB(RuntimeEnvironment.getApplication())
				.createDatabase().open();
		Book read = db.getChapterID(3);
		read.setDangdoc(1);
		db.updateChapter(read);
		// Chapter 3 gets dangdoc 1 and chapter 5 gets 2, but only row index 2 (chapter 3) must
		// show READ, so a value of 2 counts as unread.
		Book other = db.getChapterID(5);
		other.setDangdoc(2);
		db.updateChapter(other);

		// The activity is built only after the writes, so its first load already sees them.
		ActivityController<List_MenuBook> controller = Robolectric.buildActivity(List_MenuBook.class).setup();
		List_MenuBook activity = controller.get();
		ListView list = activity.findViewById(R.id.lvbook);
		assertEquals(10, list.getAdapter().getCount());
		for (int p = 0; p < 10; p++) {
			// Row p is expected to hold chapter p + 1, so position 0 is chapter 1 and position 9
			// is chapter 10.
			Book chapter = db.getChapterID(p + 1);
			View row = list.getAdapter().getView(p, null, list);
			assertEquals(chapter.getTenchap(), text(row, R.id.tvtitle));
			assertEquals(chapter.getDoantrich(), text(row, R.id.tvnoidung));
			assertEquals(p == 2 ? READ : UNREAD, text(row, R.id.tvdadoc));
		}

		// A chapter marked read in the reader shows as read when the list comes back.
		shadowOf(list).performItemClick(0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Pausing and stopping first lets the later restart, start and resume run the list's
		// return path, as going back from the reader would.
		controller.pause().stop();
		// Chapter 1 starts unread here, so one click on btdocxong in the reader must store it as
		// read.
		Robolectric.buildActivity(ViewBook.class, intent).setup().get()
				.findViewById(R.id.btdocxong).performClick();
		controller.restart().start().resume();
		// A fresh getView call reads the adapter's current data rather than a row view made before
		// the restart.
		assertEquals(READ, text(list.getAdapter().getView(0, null, list), R.id.tvdadoc));
	}

	@Test
	public void tappingARowOpensThatChapterReadAgain() {
		List_MenuBook activity = Robolectric.buildActivity(List_MenuBook.class).setup().get();
		DacNhanTamDB db = new DacNhanTamDB(activity).createDatabase().open();
		Book chapter = db.getChapterID(7);
		chapter.setDangdoc(1);
		// Chapter 7 is marked read only after the list was built, yet the sent Book must carry
		// dangdoc 1.
		db.updateChapter(chapter);

		ListView list = activity.findViewById(R.id.lvbook);
		// Position 6 is the seventh row, which is chapter 7.
		shadowOf(list).performItemClick(6);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewBook.class.getName(), intent.getComponent().getClassName());
		Book sent = (Book) intent.getSerializableExtra("chapter");
		assertEquals(7, sent.getId());
		assertEquals(1, sent.getDangdoc());
		// The list is expected to send the int extra nn as 1.
		assertEquals(1, intent.getIntExtra("nn", 0));
	}

	@Test
	public void titleBarOpensTheStorePage() {
		List_MenuBook activity = Robolectric.buildActivity(List_MenuBook.class).setup().get();
		activity.findViewById(R.id.tit).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"),
				intent.getData());
	}
}
