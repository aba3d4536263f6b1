/*
 * Defines the ANSWER table and its column names. onCreate assembles the CREATE TABLE text and runs
 * it. onUpgrade drops the table and calls onCreate, which throws away every stored count.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

public final class AnswerTable {

    public static class AnswerColumns implements BaseColumns {
        public static final String QUIZ_ID = "quizId";
        public static final String WRONG_ANSWER_TIMES = "wrongTimes";
        public static final String CORRECT_ANSWER_TIMES = "correctTimes";
    }

    public static final String TABLE_NAME = "ANSWER";

    public static void onCreate(SQLiteDatabase db) {
        StringBuilder createSql = new StringBuilder();
        createSql.append("CREATE TABLE " + TABLE_NAME + " (");
        createSql.append(android.provider.BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, ");
        // UNIQUE NOT NULL on quizId gives each quiz at most one statistics row. Both count columns
        // allow NULL.
        createSql.append(AnswerColumns.QUIZ_ID + " INTEGER UNIQUE NOT NULL, ");
        createSql.append(AnswerColumns.WRONG_ANSWER_TIMES + " INTEGER NULL, ");
        createSql.append(AnswerColumns.CORRECT_ANSWER_TIMES + " INTEGER NULL); ");

        Log.i(AnswerTable.class.getName(), createSql.toString());

        db.execSQL(createSql.toString());
    }

    /**
     * The version numbers are not used: any upgrade leaves an empty table.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;

        db.execSQL(sql);

        Log.i(AnswerTable.class.getName(), sql.toString());

        onCreate(db);
    }
}
