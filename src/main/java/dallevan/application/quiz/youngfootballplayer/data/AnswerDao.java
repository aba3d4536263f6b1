/*
 * Keeps one statistics row per quiz in the ANSWER table and reads it back as an Answer. save
 * inserts through a precompiled statement. update and delete find the row by its _id. get and
 * getByQuizId each read at most one row and map it through buildEntityFromCursor. The insert
 * leaves out _id so SQLite assigns it, and save returns that row id without setting it on the
 * Answer. A caller that wants to update the row later must reload it with getByQuizId so the id is
 * filled in. Every cursor is closed inside the method that opened it.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import dallevan.application.quiz.youngfootballplayer.data.AnswerTable.AnswerColumns;
import dallevan.application.quiz.youngfootballplayer.model.Answer;

public class AnswerDao implements Dao<Answer> {

    private SQLiteDatabase db;
    private SQLiteStatement insertStatement;
    private static final String INSERT = "insert into " + AnswerTable.TABLE_NAME + "(quizId, wrongTimes, correctTimes) values (?, ?, ?)";

    public AnswerDao(SQLiteDatabase db) {
        this.db = db;
        // Compiling here needs the ANSWER table to exist, because SQLite checks the statement
        // against the schema, so the table must be created before this DAO is built.
        this.insertStatement = db.compileStatement(INSERT);
    }

    @Override
    public long save(Answer entity) {
        // The statement is shared across calls, so old bindings are cleared first; all three
        // parameters are then bound again.
        this.insertStatement.clearBindings();
        this.insertStatement.bindLong(1, entity.getQuizId());
        this.insertStatement.bindLong(2, entity.getWrongTimes());
        this.insertStatement.bindLong(3, entity.getCorrectTimes());

        // Returns the row id SQLite assigned. quizId is UNIQUE in the schema, which is why
        // DataManagerImpl.storeAnwser calls getByQuizId before it chooses between save and update.
        return this.insertStatement.executeInsert();
    }

    @Override
    public void update(Answer entity) {
        ContentValues values = new ContentValues();
        values.put(AnswerColumns.QUIZ_ID, entity.getQuizId());
        values.put(AnswerColumns.WRONG_ANSWER_TIMES, entity.getWrongTimes());
        values.put(AnswerColumns.CORRECT_ANSWER_TIMES, entity.getCorrectTimes());

        // The row is matched only by _id, so the entity must carry the id read from the database.
        // An Answer built in memory has no stored id and matches no row.
        db.update(
                AnswerTable.TABLE_NAME,
                values,
                AnswerColumns._ID + " = ?",
                new String[] { String.valueOf(entity.getId()) }
        );
    }

    @Override
    public void delete(Answer entity) {
        // An id of zero or below means the Answer was never stored, so no delete is issued.
        if (entity.getId() > 0) {
            db.delete(
                    AnswerTable.TABLE_NAME,
                    AnswerColumns._ID + " = ?",
                    new String[] { String.valueOf(entity.getId()) }
            );
        }
    }

    @Override
    public Answer get(long id) {
        Answer answer = null;
        // The "1" limit caps the result at one row, and _id is the primary key, so at most one row
        // can match.
        Cursor c = db.query(
                AnswerTable.TABLE_NAME,
                new String[]{
                        AnswerColumns._ID,
                        AnswerColumns.QUIZ_ID,
                        AnswerColumns.WRONG_ANSWER_TIMES,
                        AnswerColumns.CORRECT_ANSWER_TIMES
                },
                AnswerColumns._ID + " = ?",
                new String[]{ String.valueOf(id) },
                null,
                null,
                null,
                "1"
        );
        if (c.moveToFirst()) {
            answer = buildEntityFromCursor(c);
        }
        // The cursor is closed whether or not a row was found, and null is returned when nothing
        // matched.
        if (!c.isClosed()) {
            c.close();
        }

        return answer;
    }

    /**
     * Columns are read by position, so the projections in get and getByQuizId must keep the order
     * _id, quizId, wrongTimes, correctTimes. The counts are read as long and narrowed to int.
     */
    private Answer buildEntityFromCursor(Cursor c) {
        Answer answer = null;

        if (c != null) {
            answer = new Answer();
            answer.setId(c.getLong(0));
            answer.setQuizId(c.getLong(1));
            answer.setWrongTimes((int)c.getLong(2));
            answer.setCorrectTimes((int)c.getLong(3));
        }

        return answer;
    }

    /**
     * quizId is UNIQUE, so at most one row exists per quiz, and null means this quiz has no stored
     * answer yet.
     */
    public Answer getByQuizId(long quizId) {
        Answer answer = null;
        Cursor c = db.query(
                AnswerTable.TABLE_NAME,
                new String[]{
                        AnswerColumns._ID,
                        AnswerColumns.QUIZ_ID,
                        AnswerColumns.WRONG_ANSWER_TIMES,
                        AnswerColumns.CORRECT_ANSWER_TIMES
                },
                AnswerColumns.QUIZ_ID + " = ?",
                new String[]{String.valueOf(quizId)},
                null,
                null,
                null,
                "1"
        );
        if (c.moveToFirst()) {
            answer = buildEntityFromCursor(c);
        }
        if (!c.isClosed()) {
            c.close();
        }

        return answer;
    }

}
