/*
 * Writes the old app's database file so that the app can be started against it. create deletes any
 * existing eagle.db, builds the six tables, inserts one CELL row per Cell and sets version 10.
 * Each Cell's fields fill the columns of its row and its JSON.
 */
package start

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment

/**
 * The old app's database, eagle.db (belsanex/CellDatabaseHelper's schema), as a phone that ran the
 * old version keeps it: version 10, before its LOG table, with cells in its CELL table.
 */
object OldDatabase {
    /** A cell of the old app, GSM unless its row's TYPE says otherwise: its row's JSON holds the cell's properties. */
    class Cell(val mcc: Int, val mnc: Int, val lac: Int, val cid: Int, val type: String? = "GSM") {
        /**
         * For example, Cell(250, 1, 7840, 20011).json is
         * {"MCC":250,"MNC":1,"LAC":7840,"CID":20011}.
         */
        val json get() = """{"MCC":$mcc,"MNC":$mnc,"LAC":$lac,"CID":$cid}"""
    }

    /** The Red Square cell that the stand-in servers know (stubs/cells.csv). */
    val knownCell = Cell(250, 1, 7840, 20011)

    fun create(vararg cells: Cell) {
        val context = RuntimeEnvironment.getApplication()
        // Deleting first means each call starts from a new file rather than from an earlier call's
        // rows.
        context.deleteDatabase("eagle.db")
        // The parent directory is created in case it does not exist yet, and use closes the
        // database when the block ends.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("eagle.db").apply { parentFile!!.mkdirs() }, null).use { db ->
            listOf(
                "CREATE TABLE APP_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, OBJECT_TYPE TEXT NOT NULL, CONTENT TEXT NOT NULL);",
                "CREATE TABLE CELL_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, CREATED_AT LONG NOT NULL, CONTENT TEXT NOT NULL);",
                "CREATE TABLE CELL (_id INTEGER PRIMARY KEY AUTOINCREMENT, MCC LONG NOT NULL, MNC LONG NOT NULL, LAC LONG NOT NULL, CID LONG NOT NULL, PCI LONG NOT NULL, FREQ LONG NOT NULL, GLOBAL_ID TEXT NOT NULL, LOCAL_ID TEXT NOT NULL, TYPE TEXT , DATA_STATE TEXT , JSON TEXT NOT NULL);",
                "CREATE TABLE CELL_LOCATION (_id INTEGER PRIMARY KEY AUTOINCREMENT, GLOBAL_ID TEXT NOT NULL, LATITUDE DOUBLE, LONGITUDE DOUBLE , ACCURACY DOUBLE , TYPE TEXT , MESSAGE TEXT , ADDRESS TEXT , SUCCESS TEXT);",
                "CREATE TABLE USER_LOCATION (_id INTEGER PRIMARY KEY AUTOINCREMENT, GLOBAL_ID TEXT NOT NULL, LATITUDE DOUBLE, LONGITUDE DOUBLE , TIMESTAMP Timestamp DEFAULT CURRENT_TIMESTAMP);",
                "CREATE TABLE JSON (_id INTEGER PRIMARY KEY AUTOINCREMENT, STRING_ID TEXT NOT NULL, CONTENT TEXT);",
            ).forEach(db::execSQL)
            cells.forEach { cell ->
                db.insert("CELL", null, ContentValues().apply {
                    put("MCC", cell.mcc); put("MNC", cell.mnc); put("LAC", cell.lac); put("CID", cell.cid)
                    // These columns are NOT NULL, so they get -1 for these cells.
                    put("PCI", -1); put("FREQ", -1)
                    // For knownCell, GLOBAL_ID is 250-1-7840-20011 and LOCAL_ID is 7840-20011.
                    put("GLOBAL_ID", "${cell.mcc}-${cell.mnc}-${cell.lac}-${cell.cid}"); put("LOCAL_ID", "${cell.lac}-${cell.cid}")
                    put("TYPE", cell.type); put("JSON", cell.json)
                })
            }
            // An SQLiteOpenHelper that opens this file compares this version with its own to
            // decide whether to upgrade.
            db.version = 10
        }
    }
}
