/*
 * Tests the chapter reader, opened through an intent carrying a Book and an int extra nn, against
 * chapters read from the bundled database. The tests cover the title and body shown and the label
 * on the read-mark button. They also check that clicking that button flips the stored mark, that
 * the zoom buttons step the text size, and that next and pre move between neighbouring chapters
 * within 1 to 10. Each test builds its own reader activities through open.
 */
package com.prineza.nuhondau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import db.Book;
import db.DacNhanTamDB;

@RunWith(RobolectricTestRunner.class)
public class ViewBookTest {

	/**
	 * MARK is the label for a chapter not yet marked read, UNMARK the label for one already
	 * marked.
	 */
	static final String MARK = "Click \u0111\u00ea\u0309 \u0111a\u0301nh d\u00e2\u0301u \u0111a\u0303 \u0111o\u0323c";
	static final String UNMARK = "Click \u0111\u00ea\u0309 bo\u0309 \u0111a\u0301nh d\u00e2\u0301u \u0111a\u0303 \u0111o\u0323c";

	/**
	 * The chain yields an opened DacNhanTamDB, made again for each test instance by JUnit.
	 */
	DacNhanTamDB db = new DacNhanTamDB(RuntimeEnvironment.getApplication())
			.createDatabase().open();

	/**
	 * Builds the reader from an explicit intent with the Book as the serializable extra "chapter"
	 * and nn as an int extra.
	 */
	ViewBook open(Book chapter, int nn) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewBook.class)
				.putExtra("chapter", chapter).putExtra("nn", nn);
		return Robolectric.buildActivity(ViewBook.class, intent).setup().get();
	}

	static String text(ViewBook activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void readerShowsTheChapterAndItsReadMark() {
		Book chapter = db.getChapterID(4);
		ViewBook activity = open(chapter, 1);
		// With nn 1 the title is only the chapter label, not the full tenchap.
		assertEquals("Ch\u01b0\u01a1ng 4", text(activity, R.id.tvtieude));
		assertEquals(chapter.getNoidung(), text(activity, R.id.tvnoidung));
		assertEquals(MARK, text(activity, R.id.btdocxong));

		chapter.setDangdoc(1);
		// Only the in-memory Book changes here, so the label is expected to follow the Book the
		// reader receives.
		assertEquals(UNMARK, text(open(chapter, 1), R.id.btdocxong));
	}

	@Test
	public void otherTitleBranchShowsThePartBeforeTheColonExceptForTheFirstChapters() {
		Book fourth = db.getChapterID(4);
		// With nn 0, chapter 4 shows the text before the first colon of tenchap, while chapter 2
		// must show its full tenchap.
		assertEquals(fourth.getTenchap().split(":")[0], text(open(fourth, 0), R.id.tvtieude));
		Book second = db.getChapterID(2);
		assertEquals(second.getTenchap(), text(open(second, 0), R.id.tvtieude));
	}

	@Test
	public void readMarkButtonTogglesTheStoredMark() {
		// CHECKUPDATE is static on List_MenuBook, so it is reset to 0 before expecting the click
		// to set it to 1.
		List_MenuBook.CHECKUPDATE = 0;
		Book chapter = db.getChapterID(2);
		ViewBook activity = open(chapter, 1);
		activity.findViewById(R.id.btdocxong).performClick();
		// Each click writes through to the database, read back by a fresh getChapterID call: 0
		// goes to 1, then 1 goes back to 0.
		assertEquals(1, db.getChapterID(2).getDangdoc());
		// The toast text is a fixed prefix followed directly by the chapter's tenchap.
		assertEquals("\u0110\u00e1nh \u0111\u1ea5u \u0111a\u0303 \u0111o\u0323c" + chapter.getTenchap(),
				ShadowToast.getTextOfLatestToast());
		assertEquals(1, List_MenuBook.CHECKUPDATE);

		activity.findViewById(R.id.btdocxong).performClick();
		assertEquals(0, db.getChapterID(2).getDangdoc());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bo\u0309 \u0111\u00e1nh"));
	}

	@Test
	public void zoomButtonsChangeTheTextSizeByOneStep() {
		ViewBook activity = open(db.getChapterID(1), 1);
		TextView title = activity.findViewById(R.id.tvtieude);
		TextView body = activity.findViewById(R.id.tvnoidung);
		activity.findViewById(R.id.zoomin).performClick();
		// One zoomin click gives 18 sp and two zoomout clicks then give 16 sp, so each step is 1
		// sp from a starting size of 17 sp, for title and body alike.
		assertEquals(sp(activity, 18), title.getTextSize(), 0.01f);
		assertEquals(sp(activity, 18), body.getTextSize(), 0.01f);
		activity.findViewById(R.id.zoomout).performClick();
		activity.findViewById(R.id.zoomout).performClick();
		assertEquals(sp(activity, 16), title.getTextSize(), 0.01f);
		assertEquals(sp(activity, 16), body.getTextSize(), 0.01f);
	}

	/**
	 * Converts sp to pixels with the activity's display metrics, the unit that getTextSize
	 * returns.
	 */
	static float sp(ViewBook activity, int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				activity.getResources().getDisplayMetrics());
	}

	@Test
	public void nextAndPreviousLoadTheNeighbouringChapters() {
		// From chapter 5, next loads 6, then two pre clicks load 4, and the body follows the title
		// each time.
		ViewBook activity = open(db.getChapterID(5), 1);
		activity.findViewById(R.id.next).performClick();
		assertEquals("Ch\u01b0\u01a1ng 6", text(activity, R.id.tvtieude));
		assertEquals(db.getChapterID(6).getNoidung(), text(activity, R.id.tvnoidung));
		activity.findViewById(R.id.pre).performClick();
		activity.findViewById(R.id.pre).performClick();
		assertEquals("Ch\u01b0\u01a1ng 4", text(activity, R.id.tvtieude));
		assertEquals(db.getChapterID(4).getNoidung(), text(activity, R.id.tvnoidung));

		// Past the last chapter or before the first, the reader stays where it is.
		ViewBook last = open(db.getChapterID(10), 1);
		last.findViewById(R.id.next).performClick();
		assertEquals("Ch\u01b0\u01a1ng 10", text(last, R.id.tvtieude));
		// pre still works from chapter 10, which shows the ignored next left the position there.
		last.findViewById(R.id.pre).performClick();
		assertEquals("Ch\u01b0\u01a1ng 9", text(last, R.id.tvtieude));
		ViewBook first = open(db.getChapterID(1), 1);
		first.findViewById(R.id.pre).performClick();
		assertEquals("Ch\u01b0\u01a1ng 1", text(first, R.id.tvtieude));
		assertEquals(db.getChapterID(1).getNoidung(), text(first, R.id.tvnoidung));
	}
}
