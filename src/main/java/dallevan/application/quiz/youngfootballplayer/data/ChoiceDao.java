/*
 * Stores answer choices in the CHOICE table, each linked to a quiz through quizId. The insert
 * supplies _id itself, so ids come from the parsed data, and saving an id that already exists
 * breaks the primary key. getListByQuizzes is the bulk read used when a round is built: it writes
 * an IN clause with one placeholder per quiz id and returns the matching choices in random order.
 * Both reads share buildEntityFromCursor, which maps columns by position.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import dallevan.application.quiz.youngfootballplayer.data.ChoiceTable.ChoiceColumns;
import dallevan.application.quiz.youngfootballplayer.model.Choice;

public class ChoiceDao implements Dao<Choice> {

    private SQLiteDatabase db;
    private SQLiteStatement insertStatement;
    private static final String INSERT = "insert into " + ChoiceTable.TABLE_NAME + "(_id, content, correct, quizId) values (?, ?, ?, ?)";

    public ChoiceDao(SQLiteDatabase db) {
        this.db = db;
        this.insertStatement = db.compileStatement(INSERT);
    }

    @Override
    public long save(Choice entity) {
        this.insertStatement.clearBindings();
        this.insertStatement.bindLong(1, entity.getId());
        this.insertStatement.bindString(2, entity.getContent());
        // The correct flag is bound as a long from getLongCorrect, because a SQLiteStatement binds
        // only longs, doubles, strings, blobs and null.
        this.insertStatement.bindLong(3, entity.getLongCorrect());
        this.insertStatement.bindLong(4, entity.getQuizId());

        return this.insertStatement.executeInsert();
    }

    @Override
    public void update(Choice entity) {
        ContentValues values = new ContentValues();
        values.put(ChoiceColumns._ID, entity.getId());
        values.put(ChoiceColumns.CONTENT, entity.getContent());
        values.put(ChoiceColumns.CORRECT, entity.getCorrect());
        values.put(ChoiceColumns.QUIZ_ID, entity.getQuizId());

        // The row is matched by _id, and _id is also written back with the same value.
        db.update(
                ChoiceTable.TABLE_NAME,
                values,
                ChoiceColumns._ID + " = ?",
                new String[] { String.valueOf(entity.getId()) }
        );
    }

    @Override
    public void delete(Choice entity) {
        // Ids of zero or below are treated as never stored, so no delete is run.
        if (entity.getId() > 0) {
            db.delete(
                    ChoiceTable.TABLE_NAME,
                    ChoiceColumns._ID + " = ?",
                    new String[] { String.valueOf(entity.getId()) }
            );
        }
    }

    @Override
    public Choice get(long id) {
        Choice choice = null;
        // The "1" limit and the primary-key match return at most one row.
        Cursor c = db.query(
                ChoiceTable.TABLE_NAME,
                new String[]{
                        ChoiceColumns._ID,
                        ChoiceColumns.CONTENT,
                        ChoiceColumns.CORRECT,
                        ChoiceColumns.QUIZ_ID
                },
                ChoiceColumns._ID + " = ?",
                new String[]{ String.valueOf(id) },
                null,
                null,
                null,
                "1"
        );
        if (c.moveToFirst()) {
            choice = buildEntityFromCursor(c);
        }
        if (!c.isClosed()) {
            c.close();
        }

        return choice;
    }

    /**
     * Columns are read by position in the projection order _id, content, correct, quizId, and
     * correct is read as an int.
     */
    private Choice buildEntityFromCursor(Cursor c) {
        Choice choice = null;

        if (c != null) {
            choice = new Choice();
            choice.setId(c.getLong(0));
            choice.setContent(c.getString(1));
            choice.setCorrect(c.getInt(2));
            choice.setQuizId(c.getLong(3));
        }

        return choice;
    }

    /**
     * An empty set returns an empty list without querying the database.
     */
    public List<Choice> getListByQuizzes(Set<Long> quizIds) {
        List<Choice> choices = new ArrayList<Choice>();

        if (quizIds.size() > 0) {
            String selection = ChoiceColumns.QUIZ_ID + " in (";
            String[] arrQuizIds = new String[quizIds.size()];
            int i = 0;
            // Builds the selection text along with its arguments. After each id, the counter i is
            // compared with the set size, so the last id closes the parenthesis and the others add
            // a comma. For ids {4, 9} this gives "quizId in (?,?)" with arguments ["4","9"]. Each
            // id is bound as a string argument rather than placed in the SQL text.
            for (Long quizId : quizIds) {
                arrQuizIds[i++] = quizId.toString();
                if (i == quizIds.size()) {
                    selection += "?)";
                } else {
                    selection += "?,";
                }
            }

            // RANDOM() returns the choices shuffled, and no limit is applied here. DataManagerImpl
            // passes each choice to Quiz.addChoice along with its own choiceLimit.
            Cursor c = db.query(
                    ChoiceTable.TABLE_NAME,
                    new String[]{
                            ChoiceColumns._ID,
                            ChoiceColumns.CONTENT,
                            ChoiceColumns.CORRECT,
                            ChoiceColumns.QUIZ_ID
                    },
                    selection,
                    arrQuizIds,
                    null,
                    null,
                    "RANDOM() ASC",
                    null
            );
            // Builds one Choice for each row, then closes the cursor.
            if (c.moveToFirst()) {
                do {
                    Choice choice = buildEntityFromCursor(c);
                    choices.add(choice);
                } while (c.moveToNext());
            }

            if (!c.isClosed()) {
                c.close();
            }
        }

        return choices;
    }

}
