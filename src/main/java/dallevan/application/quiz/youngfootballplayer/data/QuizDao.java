/*
 * Stores quizzes in the QUIZ table, using literal table and column names. save takes the id from
 * the parsed data and stores the mode as its enum ordinal, and reads turn that ordinal back
 * through setMode. getRandomList picks the quizzes for a round: it leaves out given ids, joins the
 * answer counts and puts quizzes with the fewest correct answers first, with random order among
 * ties.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import dallevan.application.quiz.youngfootballplayer.model.Quiz;

public class QuizDao implements Dao<Quiz>{

    private SQLiteDatabase db;
    private SQLiteStatement insertStatement;
    private static final String INSERT = "insert into QUIZ(_id, question, hint, photo, info, mode) values (?, ?, ?, ?, ?, ?)";

    public QuizDao(SQLiteDatabase db) {
        this.db = db;
        this.insertStatement = db.compileStatement(INSERT);
    }

    @Override
    public long save(Quiz entity) {
        this.insertStatement.clearBindings();
        // The _id comes from the entity, so the stored row id equals the parsed quiz id.
        this.insertStatement.bindLong(1, entity.getId());
        this.insertStatement.bindString(2, entity.getQuestion());
        // bindString rejects null, so question, hint, photo and info must all be non-null when
        // saving.
        this.insertStatement.bindString(3, entity.getHint());
        this.insertStatement.bindString(4, entity.getPhoto());
        this.insertStatement.bindString(5, entity.getInfo());
        // Only the ordinal is stored, so reordering the enum constants would change the meaning of
        // rows already stored.
        this.insertStatement.bindLong(6, entity.getMode().ordinal());

        return this.insertStatement.executeInsert();
    }

    @Override
    public void update(Quiz entity) {
        ContentValues values = new ContentValues();
        values.put("_id", entity.getId());
        values.put("question", entity.getQuestion());
        values.put("hint", entity.getHint());
        values.put("photo", entity.getPhoto());
        values.put("info", entity.getInfo());
        values.put("mode", entity.getMode().ordinal());

        // The row is matched by _id, and every column is overwritten with the entity's values.
        db.update(
                "QUIZ",
                values,
                "_id = ?",
                new String[] { String.valueOf(entity.getId()) }
        );
    }

    @Override
    public void delete(Quiz entity) {
        // Ids of zero or below are treated as never stored.
        if (entity.getId() > 0) {
            db.delete(
                    "QUIZ",
                    "_id = ?",
                    new String[] { String.valueOf(entity.getId()) }
            );
        }
    }

    @Override
    public Quiz get(long id) {
        Quiz quiz = null;
        // The "1" limit and the primary-key match return at most one row.
        Cursor c = db.query(
                "QUIZ",
                new String[]{
                        "_id",
                        "question",
                        "hint",
                        "photo",
                        "info",
                        "mode"
                },
                "_id = ?",
                new String[]{ String.valueOf(id) },
                null,
                null,
                null,
                "1"
        );
        if (c.moveToFirst()) {
            quiz = buildEntityFromCursor(c);
        }
        if (!c.isClosed()) {
            c.close();
        }

        return quiz;
    }

    /**
     * Columns are read by position, matching the projection order in get and the QUIZ column order
     * that "q.*" returns in getRandomList.
     */
    private Quiz buildEntityFromCursor(Cursor c) {
        Quiz quiz = null;

        if (c != null) {
            quiz = new Quiz();
            quiz.setId(c.getLong(0));
            quiz.setQuestion(c.getString(1));
            quiz.setHint(c.getString(2));
            quiz.setPhoto(c.getString(3));
            quiz.setInfo(c.getString(4));
            quiz.setMode(c.getInt(5));
        }

        return quiz;
    }

    /**
     * Builds one query for a round and maps every row to a Quiz.
     */
    public List<Quiz> getRandomList(int limit, List<Long> existedQuizIds) {
        List<Quiz> quizzes = new ArrayList<Quiz>();
        // one placeholder per excluded id, the last argument is the limit
        String[] args = new String[existedQuizIds.size() + 1];
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < existedQuizIds.size(); i++) {
            placeholders.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(existedQuizIds.get(i));
        }
        // The limit is bound last, matching the final "?" in the query. Excluded ids [3, 5] with
        // limit 10 give "not in (?,?)" and the arguments ["3","5","10"].
        args[existedQuizIds.size()] = String.valueOf(limit);
        // The left join keeps quizzes with no ANSWER row, whose correctTimes is NULL. SQLite sorts
        // NULL before any number in ascending order, so never-answered quizzes come first, then
        // those with fewer correct answers, then fewer wrong ones, and random() breaks ties.
        String sql = "select q.* from QUIZ q left join ANSWER a " +
                        "on q._id = a.quizId where q._id not in (" + placeholders + ") " +
                        " order by a.correctTimes asc, a.wrongTimes asc, random() asc limit ?";
        Cursor c = db.rawQuery(sql, args);

        // Builds one Quiz for each row, then closes the cursor.
        if (c.moveToFirst()) {
            do {
                Quiz quiz = buildEntityFromCursor(c);
                quizzes.add(quiz);
            } while (c.moveToNext());
        }

        if (!c.isClosed()) {
            c.close();
        }

        return quizzes;
    }

}
