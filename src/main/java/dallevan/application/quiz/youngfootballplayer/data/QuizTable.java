/*
 * Holds the name and column names of the QUIZ SQLite table and the statements that create and
 * rebuild it. onCreate builds the CREATE TABLE text from the QuizColumns constants, so renaming a
 * constant changes the schema. onUpgrade drops the table and calls onCreate, so every stored quiz
 * row is lost on any upgrade, whatever the version numbers.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

public final class QuizTable {
	
	public static final String TABLE_NAME = "QUIZ"; 
	
	public static class QuizColumns implements BaseColumns {
		public static final String QUESTION = "question";
	    public static final String HINT = "hint";
	    public static final String PHOTO = "photo";
	    public static final String INFO = "info";
	    public static final String MODE = "mode";	    
	}
	
	/**
	 * Produces CREATE TABLE QUIZ (_id INTEGER PRIMARY KEY, question TEXT NOT NULL, hint TEXT NULL,
	 * photo TEXT NULL, info TEXT NULL, mode INTEGER NOT NULL); so question and mode must be given
	 * on every insert.
	 */
	public static void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        
        sql.append("CREATE TABLE ");
        sql.append(QuizTable.TABLE_NAME);
        sql.append(" (");
        sql.append(QuizColumns._ID); sql.append(" INTEGER PRIMARY KEY, ");
        sql.append(QuizColumns.QUESTION); sql.append(" TEXT NOT NULL, ");
        sql.append(QuizColumns.HINT); sql.append(" TEXT NULL, ");
        sql.append(QuizColumns.PHOTO); sql.append(" TEXT NULL, ");
        sql.append(QuizColumns.INFO); sql.append(" TEXT NULL, ");
        sql.append(QuizColumns.MODE); sql.append(" INTEGER NOT NULL");
        sql.append(");");

        Log.i(QuizTable.class.getName(), sql.toString());
        db.execSQL(sql.toString());
    }
	
	public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	String sql = "DROP TABLE IF EXISTS " + QuizTable.TABLE_NAME;
    	db.execSQL(sql);
    	Log.i(QuizTable.class.getName(), sql.toString());
    	QuizTable.onCreate(db);
    }
	
}
