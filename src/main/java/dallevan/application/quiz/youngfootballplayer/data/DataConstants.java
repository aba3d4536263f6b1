/*
 * Holds fixed storage locations: a directory on external storage, the database file name given to
 * OpenHelper, and an absolute database path built from the data directory and a fixed package
 * name. DataManagerImpl uses that path to reopen the database.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.os.Environment;

public class DataConstants {

    private static final String APP_PACKAGE_NAME = "dallevan.application.quiz.worldcup";

    private static final String EXTERNAL_DATA_DIR_NAME = "worldcupquiz";
    public static final String EXTERNAL_DATA_PATH = Environment.getExternalStorageDirectory() + "/" + EXTERNAL_DATA_DIR_NAME;
    public static final String DATABASE_NAME = "worldcupquiz.db";
    public static final String DATABASE_PATH = Environment.getDataDirectory() + "/data/" + APP_PACKAGE_NAME + "/databases/" + DATABASE_NAME;

    private DataConstants() {
    }
}
