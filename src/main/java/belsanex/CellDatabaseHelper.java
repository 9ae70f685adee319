/*
 * Manages a local SQLite database at schema version 11 and serves cached cell data and keyed JSON
 * strings from it. The constructor points the shared path at the app's data directory and runs
 * initialize. That method seeds a preference, then opens the database once so onCreate or
 * onUpgrade run, and closes it. Every read or write opens the handle through ensureOpen and closes
 * it again before returning, so no connection stays open between calls. observeCells defers the
 * cell query into an RxJava Single.
 */
package belsanex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cell.info2.CellInfo2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.LinkedList;
import java.util.List;

import prefs.PrefsUtil;

import parser.CellJsonParser;

public class CellDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The field is static, so the data-directory path set by the most recently constructed helper
     * is what all instances and subclasses see.
     */
    @SuppressLint("SdCardPath")
	protected static String databasePath = "/data/data/com.example.cellmonitor/databases/";


    private final Context context;
    /**
     * Current handle. It is not cleared on close, so ensureOpen checks isOpen as well as null.
     */
    private SQLiteDatabase database;

    public CellDatabaseHelper(Context context) {
        // Version 11 decides whether onUpgrade runs. The cursor factory is null, so default
        // cursors are used.
        super(context, "eagle.db", null, 11);
        this.context = context;
        databasePath = context.getApplicationInfo().dataDir + "/databases/";

        initialize();
    }

    private void queryCells(SingleEmitter<List<CellInfo2>> emitter) {

        List<CellInfo2> data = new LinkedList<>();

        ensureOpen(false);
        // Distinct rows, newest first by GLOBAL_ID compared as text, at most 100. Indexes 6 and 7
        // below are TYPE and JSON in this column order.
        Cursor cursor = database.query(true, "CELL", new String[]{"GLOBAL_ID", "LOCAL_ID",
                        "MCC", "MNC", "LAC", "CID", "TYPE", "JSON"}, null, null, null,
                null, "GLOBAL_ID DESC", "100");
        while (cursor.moveToNext()) {
            String str = cursor.getString(7);
            // Rows without JSON are skipped. A TYPE that is null or unknown, parse exceptions and
            // null results drop only that row.
            if(str == null || str.isEmpty()){
            	continue;
            }
            
            try{
                // valueOf throws for a name not in CellType and for a null TYPE, and the catch
                // below handles both.
                CellInfo2.CellType cellType = CellInfo2.CellType.valueOf(cursor.getString(6));
                CellInfo2 cell = CellJsonParser.parse(str, cellType);
                if(cell != null){
                	data.add( cell);
                }
            }catch(Exception ex){
            	ex.printStackTrace();
            }
        }
        cursor.close();
        // The helper closes its own handle, so each subscription reopens the database. An empty
        // list is still emitted when no row parses.
        close();
        emitter.onSuccess(data);
    }


    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }

        super.close();
    }

    public void initialize() {
        // Default the available cell count when it is not set yet
        long free_count = PrefsUtil.getLong(context, "available_cell_count_long");
        // Only a negative stored value is replaced. Zero is kept, so a used-up count is not reset
        // to 10.
        if (free_count < 0) {
            free_count = 10;
            PrefsUtil.putLong(context, "available_cell_count_long", free_count);
        }

        // Opening triggers onCreate on a new file or onUpgrade from an older version. The returned
        // handles are not kept, since close follows.
        this.getReadableDatabase();
        this.getWritableDatabase();

        close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Seven tables. LOG is created here as well, so a fresh install matches a database
        // upgraded to version 11.
        String[] qrys = {
                "CREATE TABLE APP_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, OBJECT_TYPE TEXT NOT NULL, CONTENT TEXT NOT NULL);",

                "CREATE TABLE CELL_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, CREATED_AT LONG NOT NULL, CONTENT TEXT NOT NULL);",

                "CREATE TABLE CELL (_id INTEGER PRIMARY KEY AUTOINCREMENT, MCC LONG NOT NULL, MNC LONG NOT NULL, LAC LONG NOT NULL, CID LONG NOT NULL, PCI LONG NOT NULL, FREQ LONG NOT NULL, GLOBAL_ID TEXT NOT NULL, LOCAL_ID TEXT NOT NULL, TYPE TEXT , DATA_STATE TEXT , JSON TEXT NOT NULL);",

                "CREATE TABLE CELL_LOCATION (_id INTEGER PRIMARY KEY AUTOINCREMENT, GLOBAL_ID TEXT NOT NULL, LATITUDE DOUBLE, LONGITUDE DOUBLE , ACCURACY DOUBLE , TYPE TEXT , MESSAGE TEXT , ADDRESS TEXT , SUCCESS TEXT);",

                "CREATE TABLE USER_LOCATION (_id INTEGER PRIMARY KEY AUTOINCREMENT, GLOBAL_ID TEXT NOT NULL, LATITUDE DOUBLE, LONGITUDE DOUBLE , TIMESTAMP Timestamp DEFAULT CURRENT_TIMESTAMP);",

                "CREATE TABLE JSON (_id INTEGER PRIMARY KEY AUTOINCREMENT, STRING_ID TEXT NOT NULL, CONTENT TEXT);",

              "CREATE TABLE LOG (ID INTEGER PRIMARY KEY AUTOINCREMENT, TS TEXT , TYPE TEXT , EVENT TEXT , MESSAGE TEXT);",

        };

        for (String qry : qrys) {
            db.execSQL(qry);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Moving to version 11, for example from 10 to 11, only adds LOG and keeps existing data.
        // Any other target drops five tables, losing their rows, and rebuilds them via onCreate.
        if (newVersion == 11)
        {
            db.execSQL("CREATE TABLE LOG (ID INTEGER PRIMARY KEY AUTOINCREMENT, TS TEXT , TYPE TEXT , EVENT TEXT , MESSAGE TEXT);");
            return;
        }
        String[] tables = {
                "APP_DATA", "CELL_DATA", "CELL", "CELL_LOCATION", "JSON"
        };
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table + "; ");
        }
        onCreate(db);
    }


    public Single<List<CellInfo2>> observeCells() {
        // Nothing runs until subscription, and each subscriber triggers its own query.
        return Single.create(this::queryCells);
    }

    public StringRecord findJson(String id) {
        ensureOpen(false);
        String str;
        Cursor cursor = database.rawQuery(String.format("select CONTENT from %s where %s=?", "JSON", "STRING_ID"), new String[]{id});

        // Exactly one match is required. Zero or several matching rows both yield a record whose
        // content is null.
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            str = cursor.getString(0);
        } else {
            str = null;
        }

        cursor.close();
        close();
        return new StringRecord(id, str);
    }

    public void ensureOpen(boolean init) {
        // An open handle is reused whatever mode it was opened in. init chooses writable over
        // readable only when a new handle is opened.
        if (database == null || !database.isOpen()) {
            if (init) {
                database = getWritableDatabase();
            } else {
                database = getReadableDatabase();
            }
        }
    }

    public void saveJson(StringRecord substation) {
        ensureOpen(true);

        ContentValues values = new ContentValues();
        values.put("STRING_ID", substation.getKey());
        values.put("CONTENT", substation.getContent());

        // Deleting before inserting keeps at most one row per key for writes made here, which
        // findJson needs in order to return content.
        database.delete("JSON", "STRING_ID=?", new String[]{substation.getKey()});
        database.insert("JSON", null, values);
        close();
    }


}
