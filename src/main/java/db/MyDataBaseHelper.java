package db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled chapter database from the assets to the app's database path on first start,
 * and opens that copy.
 */
public class MyDataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "book.db";

	private final Context mContext;
	private SQLiteDatabase mDataBase;

	public MyDataBaseHelper(Context context) {
		// Version 1 and the empty onCreate and onUpgrade mean this helper never builds or migrates
		// tables; the schema comes only from the copied asset.
		super(context, DB_NAME, null, 1);
		this.mContext = context;
	}

	public void createDataBase() throws IOException {
		File dbFile = mContext.getDatabasePath(DB_NAME);
		// An existing copy is kept so the read marks stay from one start to the next.
		if (dbFile.exists())
			return;
		// On first start the database folder may not exist yet, and FileOutputStream would fail
		// without it.
		dbFile.getParentFile().mkdirs();
		InputStream in = mContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) > 0)
			out.write(buffer, 0, length);
		out.close();
		in.close();
	}

	public void openDataBase() throws SQLException {
		// Opens the copied file directly, so createDataBase must have run first or the open fails.
		mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {
		// Null when openDataBase was never called.
		if (mDataBase != null)
			mDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
