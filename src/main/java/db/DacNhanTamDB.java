/*
 * Reads and updates rows of the SQLite table tss, copying each row's columns onto a Book by column
 * name. A caller builds it with a Context and then calls createDatabase and open, which can be
 * chained because both return this. open sets mDb, which every query method and updateChapter use,
 * so none of them works before open. close releases the helper's database. Row ids are put into
 * the SQL text as int literals.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

public class DacNhanTamDB {
	protected static final String TAG = "DataAdapter";

	private final Context mContext;
	private SQLiteDatabase mDb;
	private MyDataBaseHelper mDbHelper;

	public DacNhanTamDB(Context context) {
		this.mContext = context;
		mDbHelper = new MyDataBaseHelper(mContext);
	}

	/**
	 * Any IOException from the helper is logged and rethrown as an Error, so callers that catch
	 * Exception will not catch it.
	 */
	public DacNhanTamDB createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * Logs and rethrows any SQLException; on success, mDb holds the helper's writable database.
	 */
	public DacNhanTamDB open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			mDbHelper.close();
			mDb = mDbHelper.getWritableDatabase();
		} catch (SQLException mSQLException) {
			Log.e(TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	public Book getChapterID(int id) {
		Book resut = new Book();
		String sql = "select *from tss where id = " + id;
		Cursor mCur = mDb.rawQuery(sql, null);
		// Returns null when no row has this id.
		if (mCur != null && !mCur.moveToNext()) {
			mCur.close();
			return null;
		}
		resut.setId(mCur.getInt(mCur
				.getColumnIndex("id")));
		resut.setTenchap(mCur.getString(mCur
				.getColumnIndex("Tenchap")));
		resut.setNoidung(mCur.getString(mCur
				.getColumnIndex("Noidung")));
		resut.setDoantrich(mCur.getString(mCur
				.getColumnIndex("Doantrich")));
		resut.setYeuthich(mCur.getInt(mCur
				.getColumnIndex("Yeuthich")));
		resut.setDangdoc(mCur.getInt(mCur
				.getColumnIndex("Dangdoc")));
		mCur.close();
		Log.d("Chapter", resut.toString());
		return resut;
	}

	/**
	 * Same query and mapping as getChapterID on table tss; for id 7 the SQL is "select *from tss
	 * where id = 7".
	 */
	public Book getChapterEnglishID(int id) {
		Book resut = new Book();
		String sql = "select *from tss where id = " + id;
		Cursor mCur = mDb.rawQuery(sql, null);
		if (mCur != null && !mCur.moveToNext()) {
			mCur.close();
			return null;
		}
		resut.setId(mCur.getInt(mCur
				.getColumnIndex("id")));
		resut.setTenchap(mCur.getString(mCur
				.getColumnIndex("Tenchap")));
		resut.setNoidung(mCur.getString(mCur
				.getColumnIndex("Noidung")));
		resut.setDoantrich(mCur.getString(mCur
				.getColumnIndex("Doantrich")));
		resut.setYeuthich(mCur.getInt(mCur
				.getColumnIndex("Yeuthich")));
		resut.setDangdoc(mCur.getInt(mCur
				.getColumnIndex("Dangdoc")));
		mCur.close();
		Log.d("Chapter", resut.toString());
		return resut;
	}

	/**
	 * Reads the first row returned for Dangdoc = 1 into a new Book; any further matching rows are
	 * ignored.
	 */
	public Book getvitriLuu() {
		Book resut = new Book();
		String sql = "select *from tss where Dangdoc = 1";
		Cursor mCur = mDb.rawQuery(sql, null);
		if (mCur != null)
			mCur.moveToNext();
		resut.setId(mCur.getInt(mCur
				.getColumnIndex("id")));
		resut.setTenchap(mCur.getString(mCur
				.getColumnIndex("Tenchap")));
		resut.setNoidung(mCur.getString(mCur
				.getColumnIndex("Noidung")));
		resut.setDoantrich(mCur.getString(mCur
				.getColumnIndex("Doantrich")));
		resut.setYeuthich(mCur.getInt(mCur
				.getColumnIndex("Yeuthich")));
		resut.setDangdoc(mCur.getInt(mCur
				.getColumnIndex("Dangdoc")));
		mCur.close();
		Log.d("GetCauhoi", resut.toString());
		return resut;
	}

	/**
	 * Writes all six Book fields into the tss row whose id equals p's id; if no row has that id,
	 * the update changes nothing.
	 */
	public void updateChapter(Book p) {
		ContentValues values = new ContentValues();
		mDbHelper.getWritableDatabase();
		values.put("id", p.getId());
		values.put("Noidung", p.getNoidung());
		values.put("Doantrich", p.getDoantrich());
		values.put("Tenchap", p.getTenchap());
		values.put("Dangdoc", p.getDangdoc());
		values.put("Yeuthich", p.getYeuthich());
		mDb.update("tss", values, "id"
				+ " = " + p.getId(), null);
		Log.d("update cau noi", "update thanh cong" + p.toString());
	}

}
