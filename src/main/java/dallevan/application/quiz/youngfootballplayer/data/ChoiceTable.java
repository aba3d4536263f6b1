/*
 * Defines the CHOICE table. _id is a plain INTEGER PRIMARY KEY filled from the parsed choices,
 * content and correct are required, and quizId references QUIZ(_id). onUpgrade drops the table and
 * calls onCreate, so it is rebuilt empty.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

public final class ChoiceTable {

    public static class ChoiceColumns implements BaseColumns {
        public static final String CONTENT = "content";
        public static final String CORRECT = "correct";
        public static final String QUIZ_ID = "quizId";
    }

    public static final String TABLE_NAME = "CHOICE";

    public static void onCreate(SQLiteDatabase db) {
        StringBuilder createSql = new StringBuilder();
        createSql.append("CREATE TABLE " + TABLE_NAME + " (");
        // There is no AUTOINCREMENT, because ChoiceDao.save always binds the id itself.
        createSql.append(android.provider.BaseColumns._ID + " INTEGER PRIMARY KEY, ");
        createSql.append(ChoiceColumns.CONTENT + " TEXT NOT NULL, ");
        createSql.append(ChoiceColumns.CORRECT + " INTEGER NOT NULL, ");
        createSql.append(ChoiceColumns.QUIZ_ID + " INTEGER NOT NULL, ");
        createSql.append("FOREIGN KEY(" + ChoiceColumns.QUIZ_ID + ") REFERENCES QUIZ(_id));");

        Log.i(ChoiceTable.class.getName(), createSql.toString());

        db.execSQL(createSql.toString());
    }

    /**
     * The version numbers are ignored. The table comes back empty, and OpenHelper.onUpgrade
     * refills it from the XML.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;

        db.execSQL(sql);

        Log.i(ChoiceTable.class.getName(), sql.toString());

        onCreate(db);
    }
}
