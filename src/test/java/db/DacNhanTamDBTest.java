/*
 * Checks DacNhanTamDB against the bundled database copied into Robolectric's sandbox. It covers
 * lookup by id, the English lookup, the saved position and a full-row update. Rows exist for ids 1
 * to 10.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DacNhanTamDBTest {

	DacNhanTamDB db = new DacNhanTamDB(RuntimeEnvironment.getApplication())
			.createDatabase().open();

	@Test
	public void readsAChapterByIdFromTheBundledDatabase() {
		Book chapter = db.getChapterID(3);
		Book english = db.getChapterEnglishID(3);
		assertEquals(3, chapter.getId());
		assertTrue(chapter.getTenchap().startsWith("Ch\u01b0\u01a1ng 3:"));
		// For id 3, getChapterEnglishID must give the same toString and noidung as getChapterID.
		assertEquals(chapter.toString(), english.toString());
		assertEquals(chapter.getNoidung(), english.getNoidung());
	}

	@Test
	public void savedPositionIsTheFirstChapterMarkedRead() {
		// Chapters 8 and 6 are marked in that order, yet getvitriLuu must return 6, so the lowest
		// marked id wins rather than the latest write.
		for (int id : new int[] {8, 6}) {
			Book chapter = db.getChapterID(id);
			chapter.setDangdoc(1);
			db.updateChapter(chapter);
		}
		assertEquals(6, db.getvitriLuu().getId());
	}

	@Test
	public void updateRewritesEveryColumnOfTheRow() {
		// The arguments are id, tenchap, doantrich, noidung, then two ints, both 1 here, read back
		// as yeuthich and dangdoc.
		Book changed = new Book(9, "Ch\u01b0\u01a1ng 9: M\u1edbi", "Tr\u00edch", "N\u1ed9i dung", 1, 1);
		db.updateChapter(changed);
		Book stored = db.getChapterID(9);
		assertEquals(changed.getTenchap(), stored.getTenchap());
		assertEquals(changed.getDoantrich(), stored.getDoantrich());
		assertEquals(changed.getNoidung(), stored.getNoidung());
		assertEquals(1, stored.getYeuthich());
		assertEquals(1, stored.getDangdoc());
		// Chapter 8 keeps its own title, so the update touched only the row with id 9.
		assertEquals("Ch\u01b0\u01a1ng 8", db.getChapterID(8).getTenchap().split(":")[0]);
	}

	@Test
	public void chapterWithNoRowIsNull() {
		// Ids 0 and 11 lie just outside the stored range, and a missing row gives null rather than
		// an exception.
		assertNull(db.getChapterID(11));
		assertNull(db.getChapterID(0));
	}
}
