/*
 * Wraps the app's SQLite file, which holds favourite users in fav and stored accounts in accounts.
 * createDataBase copies a bundled asset when the file is missing; SQLiteOpenHelper's onCreate and
 * onUpgrade build and migrate the tables. Writes open the database through getWritableDatabase,
 * while getData and dml open the file directly by path. All of them share the one db field.
 * getInstance returns a single shared helper built from the application context.
 */
package elrono.storydownloaderapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Used both as the asset name that copyDataBase reads and as the database file name.
     */
    private static String DB_NAME = "StorySaverNew.db";
    public static final String TABLE_FAV = "fav";
    private static final String TABLE_ACCOUNTS = "accounts";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String UID = "uid";
    private static final String DP = "dp";
    private static final String USERNAME = "username";
    private static final String SESSIONID = "sessionid";
    private static final String STATUS = "status";
    private static final String REELID = "reelId";

    /**
     * Passed to SQLiteOpenHelper; a stored file with a lower version triggers onUpgrade.
     */
    public static int DB_VERSION = 2;

    /**
     * Whichever connection was opened last. Insert and update methods replace it, while getData
     * and dml reuse it if it is open.
     */
    private SQLiteDatabase db;
    private final Context context;
    private String DB_PATH;
    private static DataBaseHelper mInstance = null;

    /**
     * Builds the helper on first use from the application context, so the stored context does not
     * hold an activity.
     */
    public static DataBaseHelper getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DataBaseHelper(ctx.getApplicationContext());
        }
        return mInstance;
    }

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        // The parent of getDatabasePath plus "/", so DB_PATH + DB_NAME is the same file the helper
        // opens.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * If the file is missing, creates it through the helper and then overwrites it with the
     * bundled asset copy; the helper's connection is closed first, so that it writes nothing
     * of the replaced file over the copy.
     */
    public void createDataBase() throws Exception {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            this.getReadableDatabase();
            this.close();
            copyDataBase();
        }
    }

    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    /**
     * Copies the asset in chunks of up to 1024 bytes until read returns -1, overwriting the file
     * at DB_PATH + DB_NAME. A missing asset throws to the caller of createDataBase.
     */
    private void copyDataBase() throws Exception {
        InputStream mInput = context.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    public Cursor getData(String query) {
        Cursor cursor = null;
        String myPath = DB_PATH + DB_NAME;
        try {
            // Reuses the open connection in db, as dml does, opening one only if none is open. The
            // returned cursor depends on that connection staying open. On failure it returns null.
            if (db == null || !db.isOpen()) {
                db = SQLiteDatabase.openDatabase(myPath, null,
                        SQLiteDatabase.OPEN_READWRITE);
            }
            cursor = db.rawQuery(query, null);

        } catch (Exception e) {
            Log.e("Err", e.toString());
        }
        return cursor;
    }

    /**
     * Both tables use IF NOT EXISTS, so running on a file that already has them changes nothing.
     * New files get fav with reelId already included.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE_FAV = "CREATE TABLE IF NOT EXISTS " + TABLE_FAV + "(id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + NAME
                + " TEXT," + UID + " TEXT," + USERNAME + " TEXT, " + DP + " TEXT," + STATUS + " TEXT,"+REELID+" TEXT)";
        db.execSQL(CREATE_TABLE_FAV);
        String CREATE_TABLE_ACCOUNTS = "CREATE TABLE IF NOT EXISTS " + TABLE_ACCOUNTS + "(id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + NAME
                + " TEXT," + UID + " TEXT," + USERNAME + " TEXT, " + SESSIONID + " TEXT," + DP + " TEXT," + STATUS + " TEXT)";
        db.execSQL(CREATE_TABLE_ACCOUNTS);
    }

    /**
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails.
     */
    public long insertDataAccounts(ContentValues initialValues) {
        db = this.getWritableDatabase();
        return db.insert(TABLE_ACCOUNTS, null, initialValues);
    }

    /**
     * The returned id is what AdapterUserList stores as the Tray's dbID and later deletes by.
     */
    public long insertData(ContentValues initialValues) {
        db = this.getWritableDatabase();
        return db.insert(TABLE_FAV, null, initialValues);
    }

    /**
     * Updates every fav row whose uid matches, which may be several rows.
     */
    public void updateColumnData(ContentValues contentValues, String uid) {
        db = this.getWritableDatabase();
        db.update(TABLE_FAV, contentValues, UID + "= ?", new String[]{uid});
    }

    public void dml(String query) {
        String myPath = DB_PATH + DB_NAME;
        // Reuses whatever connection another method last left in db, opening one only if none
        // is open (close() may have closed it). SQL errors are logged, not thrown.
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }
        try {
            db.execSQL(query);
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    public void updateAccounts(@Nullable ContentValues values, int id) {
        db = this.getWritableDatabase();
        db.update(TABLE_ACCOUNTS, values, "id = " + id, null);
    }

    /**
     * With null where arguments, this deletes every row in accounts.
     */
    public void deleteAccount() {
        db = this.getWritableDatabase();
        db.delete(TABLE_ACCOUNTS, null, null);
    }

    /**
     * For any version change, adds reelId to fav; the accounts table is left unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("DataBaseHelper", "onUpgrade:" + oldVersion + ",new version:" + newVersion);
        db.execSQL("ALTER TABLE " + TABLE_FAV + " ADD COLUMN "+REELID+" TEXT");
    }
}
