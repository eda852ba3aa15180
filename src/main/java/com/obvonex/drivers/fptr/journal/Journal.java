/*
 * Stores printed document lines in an SQLite database and reads them back. writeDocument inserts
 * one EJ row per line of a Document, keyed by the serial string, document number, shift number and
 * the line's position. The two readers select rows by an inclusive range of document numbers or of
 * shift numbers and rebuild one Document from them. Each public call opens the database through a
 * fresh DatabaseHelper, which creates the tables when the file is new, and closes it in a finally
 * block, so no connection is kept between calls.
 */
package com.obvonex.drivers.fptr.journal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Journal {

    private static final String TABLE_EJ = "EJ";
    private static final String COLUMN_FN_SN = "FN_SN";
    private static final String COLUMN_NUMBER = "NUMBER";
    private static final String COLUMN_SHIFT = "SHIFT";
    private static final String COLUMN_LINE_NUMBER = "LINE_NUMBER";
    private static final String COLUMN_LINE = "LINE";
    private static final String COLUMN_DOUBLE_WIDTH = "DOUBLE_WIDTH";
    private static final String COLUMN_HEIGHT = "HEIGHT";
    private static final String COLUMN_FONT = "FONT";
    private static final String COLUMN_LINESPACING = "LINESPACING";
    private static final String COLUMN_BRIGHTNESS = "BRIGHTNESS";
    private static final String COLUMN_TIMESTAMP = "TIMESTAMP";

    private static final String TABLE_INFO = "INFO";
    private static final String COLUMN_NAME = "NAME";
    private static final String COLUMN_VALUE = "VALUE";

    private static final String VALUE_VERSION = "VERSION";

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "journal.db";

    /**
     * Each row is one printed line, and the composite key lets a given serial, document number,
     * shift and line index appear once; for example, document 7 of shift 3 with three lines gives
     * keys ending in line numbers 0, 1 and 2.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_EJ + "(" +
                    COLUMN_FN_SN           + " STRING," +
                    COLUMN_NUMBER          + " INTEGER," +
                    COLUMN_SHIFT           + " INTEGER," +
                    COLUMN_LINE_NUMBER     + " INTEGER," +
                    COLUMN_LINE            + " TEXT," +
                    COLUMN_DOUBLE_WIDTH    + " INTEGER," +
                    COLUMN_HEIGHT          + " INTEGER," +
                    COLUMN_FONT            + " INTEGER," +
                    COLUMN_LINESPACING     + " INTEGER," +
                    COLUMN_BRIGHTNESS      + " INTEGER," +
                    COLUMN_TIMESTAMP       + " DATETIME," +
                    "PRIMARY KEY(" + COLUMN_FN_SN + ", " + COLUMN_NUMBER + ", " + COLUMN_SHIFT + ", " + COLUMN_LINE_NUMBER + ")" + ");";

    /**
     * Name/value table; onCreate stores the schema version in it under the name VERSION.
     */
    private static final String DATABASE_CREATE_INFO =
            "CREATE TABLE IF NOT EXISTS " + TABLE_INFO + "(" +
                    COLUMN_NAME        + " TEXT," +
                    COLUMN_VALUE       + " TEXT," +
                    "PRIMARY KEY(" + COLUMN_NAME + ")" + ");";

    /**
     * Minute precision: a Date at 14:05:59 is stored as its day followed by 14:05, with the
     * seconds dropped.
     */
    private static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private DatabaseHelper dbHelper;
    private Context context;

    public Journal(Context ctx) {
        context = ctx;
    }

    /**
     * Builds a new helper on each call, with the database file placed under the app's external
     * files directory drivers9; getWritableDatabase creates the file and runs onCreate if it does
     * not exist yet.
     */
    private SQLiteDatabase open() {
        dbHelper = new DatabaseHelper(context,
                context.getExternalFilesDir("drivers9").getAbsolutePath() + "/" + DATABASE_NAME, null, DATABASE_VERSION);
        return dbHelper.getWritableDatabase();
    }

    private void close(SQLiteDatabase db) {
        db.close();
    }

    /**
     * Writes each line of the document as its own row, sharing the serial, number, shift and
     * timestamp. The number and shiftNumber held on the DocumentLine objects are not used here;
     * the arguments decide them. An empty document writes no rows.
     */
    public void writeDocument(String fnSerialNumber, int shiftNumber, int documentNumber, Document document, Date dt) {
        SQLiteDatabase db = open();
        try {
            ContentValues cv = new ContentValues();
            cv.put(COLUMN_FN_SN, fnSerialNumber);
            cv.put(COLUMN_NUMBER, documentNumber);
            cv.put(COLUMN_SHIFT, shiftNumber);
            cv.put(COLUMN_TIMESTAMP, TIMESTAMP_FORMAT.format(dt));
            // One ContentValues is reused: the shared columns set above stay in place and each
            // pass overwrites only the per-line columns before inserting. Line numbers start at 0
            // and follow list order.
            int counter = 0;
            for (Document.DocumentLine line : document.getLines()) {
                cv.put(COLUMN_LINE_NUMBER, counter++);
                cv.put(COLUMN_LINE, line.text);
                cv.put(COLUMN_DOUBLE_WIDTH, line.doubleWidth);
                cv.put(COLUMN_HEIGHT, line.height);
                cv.put(COLUMN_FONT, line.font);
                cv.put(COLUMN_LINESPACING, line.linespacing);
                cv.put(COLUMN_BRIGHTNESS, line.brightness);
                // SQLiteDatabase.insert reports a failure such as a repeated key by returning -1
                // rather than throwing.
                db.insert(TABLE_EJ, null, cv);
            }
        } finally {
            // Runs even if an insert throws, so the database is closed on every path out of the
            // method.
            close(db);
        }
    }

    /**
     * Returns one Document holding the lines of every document whose number lies in
     * number1..number2 inclusive for this serial, across all shifts; for example, 3 and 5 select
     * documents 3, 4 and 5. Each line's number and shiftNumber tell which document it came from. A
     * reversed range or no match yields an empty document.
     */
    public Document getDocumentByNumbers(String fnSerialNumber, int number1, int number2) {
        SQLiteDatabase db = open();
        Cursor cursor = null;
        Document document = new Document();
        try {
            cursor = db.query(TABLE_EJ,
                    new String[] { COLUMN_LINE, COLUMN_DOUBLE_WIDTH, COLUMN_HEIGHT, COLUMN_FONT, COLUMN_LINESPACING, COLUMN_BRIGHTNESS, COLUMN_NUMBER, COLUMN_SHIFT},
                    COLUMN_FN_SN + " = ?" + " AND " +
                    COLUMN_NUMBER + " >= ? AND " + COLUMN_NUMBER + " <= ?",
                    new String[] { fnSerialNumber, String.valueOf(number1), String.valueOf(number2) },
                    null, null, null);
            // Columns are read by index, so 0 to 7 must stay in the same order as the projection
            // passed to the query.
            while (cursor.moveToNext()) {
                Document.DocumentLine line = new Document.DocumentLine();
                line.text         = cursor.getString(0);
                line.doubleWidth  = cursor.getInt(1);
                line.height       = cursor.getInt(2);
                line.font         = cursor.getInt(3);
                line.linespacing  = cursor.getInt(4);
                line.brightness   = cursor.getInt(5);
                line.number       = cursor.getInt(6);
                line.shiftNumber  = cursor.getInt(7);
                document.add(line);
            }
        } finally {
            // The cursor is still null if the query itself threw, hence the check before closing.
            if(cursor != null) {
                cursor.close();
            }
            close(db);
        }
        return document;
    }

    /**
     * Works like getDocumentByNumbers, but the inclusive range applies to the shift column, so
     * every document from shifts session1 through session2 comes back in one Document.
     */
    public Document getDocumentsBySessions(String fnSerialNumber, int session1, int session2) {
        SQLiteDatabase db = open();
        Cursor cursor = null;
        Document document = new Document();
        try {
            cursor = db.query(TABLE_EJ,
                    new String[] { COLUMN_LINE, COLUMN_DOUBLE_WIDTH, COLUMN_HEIGHT, COLUMN_FONT, COLUMN_LINESPACING, COLUMN_BRIGHTNESS, COLUMN_NUMBER, COLUMN_SHIFT},
                    COLUMN_FN_SN + " = ?" + " AND " +
                    COLUMN_SHIFT + " >= ? AND " + COLUMN_SHIFT + " <= ?",
                    new String[] { fnSerialNumber, String.valueOf(session1), String.valueOf(session2) },
                    null, null, null);
            while (cursor.moveToNext()) {
                Document.DocumentLine line = new Document.DocumentLine();
                line.text         = cursor.getString(0);
                line.doubleWidth  = cursor.getInt(1);
                line.height       = cursor.getInt(2);
                line.font         = cursor.getInt(3);
                line.linespacing  = cursor.getInt(4);
                line.brightness   = cursor.getInt(5);
                line.number       = cursor.getInt(6);
                line.shiftNumber  = cursor.getInt(7);
                document.add(line);
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
            close(db);
        }
        return document;
    }
    /**
     * Creates the schema when the database file is new.
     */
    private class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE_INFO);
            // The version row is written inside a transaction, and INSERT OR REPLACE keeps a
            // single VERSION row because NAME is the key.
            db.beginTransaction();
            SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO " + TABLE_INFO + " VALUES('" + VALUE_VERSION + "', ?);");
            stmt.bindString(1, String.valueOf(DATABASE_VERSION));
            stmt.execute();
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
