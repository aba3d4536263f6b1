/*
 * Runs the three DAOs over one writable database opened through OpenHelper, which creates and
 * fills the schema the first time. getPlayQuizzes picks quizzes not already in play, least
 * answered first, and then attaches their choices with one batch query keyed by quiz id.
 * storeAnwser keeps one ANSWER row per quiz: the first answer inserts it and later answers update
 * its counts. The DAOs hold statements compiled on the current connection, so they are rebuilt
 * whenever that connection is replaced.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dallevan.application.quiz.youngfootballplayer.model.Answer;
import dallevan.application.quiz.youngfootballplayer.model.Choice;
import dallevan.application.quiz.youngfootballplayer.model.Quiz;
import dallevan.application.quiz.youngfootballplayer.viewmodel.AnswerVM;

public class DataManagerImpl implements DataManager {

    private static final String TAG = DataManagerImpl.class.getName();
    private Context context;
    private SQLiteDatabase db;

    private QuizDao quizDAO;
    private ChoiceDao choiceDao;
    private AnswerDao answerDao;

    public DataManagerImpl(Context context) {
        this.context = context;

        SQLiteOpenHelper openHelper = new OpenHelper(this.context);
        // getWritableDatabase runs OpenHelper.onCreate or onUpgrade when needed. The DAOs are
        // built after it because their compiled inserts need the tables to exist.
        this.db = openHelper.getWritableDatabase();

        Log.i(TAG, "DataManagerImpl created, db open status: " + this.db.isOpen());

        this.quizDAO = new QuizDao(this.db);
        this.choiceDao = new ChoiceDao(this.db);
        this.answerDao = new AnswerDao(this.db);
    }

    public SQLiteDatabase getDb() {
        return this.db;
    }

    private void openDb() {
        if (!db.isOpen()) {
            // Reopens the database by its absolute path instead of through the helper, then
            // rebuilds the DAOs, because their compiled statements belong to the closed
            // connection.
            db = SQLiteDatabase.openDatabase(DataConstants.DATABASE_PATH, null, SQLiteDatabase.OPEN_READWRITE);
            this.quizDAO = new QuizDao(this.db);
            this.choiceDao = new ChoiceDao(this.db);
            this.answerDao = new AnswerDao(this.db);
        }
    }

    private void closeDb() {
        if (db.isOpen()) {
            db.close();
        }
    }

    private void resetDb() {
        Log.i(TAG, "Resetting database connection (close and re-open).");
        closeDb();
        SystemClock.sleep(500);
        openDb();
    }

    @Override
    public List<Quiz> getPlayQuizzes(int quizLimit, int choiceLimit, List<Quiz> existedQuizzes) {
        List<Long> existedQuizIds = new ArrayList<Long>();
        if (existedQuizzes != null && existedQuizzes.size() > 0) {
            for (Quiz quiz : existedQuizzes) {
                existedQuizIds.add(quiz.getId());
            }
        } else {
            // When nothing is excluded, the single id 0 is added so the list handed to
            // QuizDao.getRandomList is never empty.
            existedQuizIds.add(0l);
        }

        List<Quiz> quizzes = this.quizDAO.getRandomList(quizLimit, existedQuizIds);

        // Maps quiz id to Quiz so each choice can find its quiz directly. The key set is also the
        // id set for the batch choice query: quizzes 4 and 9 lead to a query for choices with
        // quizId in (4, 9).
        Map<Long,Quiz> quizMap = new HashMap<Long, Quiz>(quizLimit);
        for (Quiz quiz : quizzes) {
            quizMap.put(quiz.getId(), quiz);
        }

        List<Choice> choices = this.choiceDao.getListByQuizzes(quizMap.keySet());
        for (Choice choice : choices) {
            // Each choice is handed to its quiz along with choiceLimit, in the shuffled order
            // ChoiceDao returned.
            quizMap.get(choice.getQuizId()).addChoice(choice, choiceLimit);
        }

        return quizzes;
    }

    @Override
    public void storeAnwser(AnswerVM answerVM) {
        // Looking the row up by quiz id decides between insert and update, which respects the
        // UNIQUE quizId column. The first answer saves a new row with one count raised. Later
        // answers load the row, whose _id getByQuizId filled in, raise one count and update that
        // row.
        long quizId = answerVM.getQuiz().getId();
        Answer answer = answerDao.getByQuizId(quizId);
        if (answer == null) {
            answer = new Answer();
            answer.setQuizId(quizId);
            if (answerVM.isCorrect()) {
                answer.increaseCorrectTimes();
            } else {
                answer.increaseWrongTimes();
            }

            answerDao.save(answer);
        } else {
            if (answerVM.isCorrect()) {
                answer.increaseCorrectTimes();
            } else {
                answer.increaseWrongTimes();
            }

            answerDao.update(answer);
        }
    }
}
