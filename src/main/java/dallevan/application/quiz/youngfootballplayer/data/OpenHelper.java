/*
 * Opens the app database and turns on SQLite foreign keys on every writable connection. On first
 * creation it makes the QUIZ, CHOICE and ANSWER tables, parses the bundled XML and inserts each
 * quiz followed by its choices. On a version change it rebuilds only QUIZ and CHOICE and reloads
 * them from the same XML, leaving ANSWER and its counts in place.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

import dallevan.application.quiz.youngfootballplayer.model.Choice;
import dallevan.application.quiz.youngfootballplayer.model.Quiz;

public class OpenHelper extends SQLiteOpenHelper {

	private static final String TAG = OpenHelper.class.getName();
	private static final int DATABASE_VERSION = 1;
	private Context context;

	OpenHelper(Context context) {
		super(context, DataConstants.DATABASE_NAME, null, DATABASE_VERSION);

		this.context = context;
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);

		if (!db.isReadOnly()) {
			// Enable foreign key constraints
			db.execSQL("PRAGMA foreign_keys=ON;");
			// check if foreign keys are on
			Cursor c = db.rawQuery("PRAGMA foreign_keys", null);
			if (c.moveToFirst()) {
				int result = c.getInt(0);
				Log.i(TAG, "SQLite foreign key support (1 is on, 0 is off): " + result);
			} else {
				Log.i(TAG, "SQLite foreign key support NOT AVAILABLE");
			}

			if (!c.isClosed()) {
				c.close();
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i(TAG, "DataHelper.OpenHelper onCreate creating database " + DataConstants.DATABASE_NAME);

		// The tables are created before the DAOs below, because QuizDao and ChoiceDao compile
		// their inserts against them.
		QuizTable.onCreate(db);
		ChoiceTable.onCreate(db);
		AnswerTable.onCreate(db);

		SaxQuizParser parser = new SaxQuizParser(context);
		List<Quiz> quizzes = parser.parse();

		QuizDao quizDao = new QuizDao(db);
		ChoiceDao choiceDao = new ChoiceDao(db);

		// Each quiz is inserted before its choices, so the quizId those choices reference already
		// exists.
		for (Quiz quiz : quizzes) {
			quizDao.save(quiz);

			for (int i = 0; i < quiz.getChoices().size(); i++) {
				choiceDao.save(quiz.getChoices().get(i));
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(TAG, "SQLiteOpenHelper onUpgrade - oldVersion:" + oldVersion + " newVersion:" + newVersion);

		// ANSWER is not dropped here, so counts stored by quiz id remain for the reloaded quizzes.
		QuizTable.onUpgrade(db, oldVersion, newVersion);
		ChoiceTable.onUpgrade(db, oldVersion, newVersion);

		SaxQuizParser parser = new SaxQuizParser(context);
		List<Quiz> quizzes = parser.parse();

		QuizDao quizDao = new QuizDao(db);
		ChoiceDao choiceDao = new ChoiceDao(db);

		for (Quiz quiz : quizzes) {
			quizDao.save(quiz);

			for (int i = 0; i < quiz.getChoices().size(); i++) {
				choiceDao.save(quiz.getChoices().get(i));
			}
		}
	}
}
