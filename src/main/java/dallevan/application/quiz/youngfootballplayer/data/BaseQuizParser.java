/*
 * Base for parsers that turn the bundled XML asset into Quiz objects with their choices. The
 * constants hold the element and attribute names the parser reads, and getInputStream opens the
 * asset for subclasses such as the SAX parser that OpenHelper uses.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import dallevan.application.quiz.youngfootballplayer.model.Quiz;

public abstract class BaseQuizParser {

    static final String QUIZ = "quiz";
    static final String ID = "id";
    static final String QUESTION = "question";
    static final String HINT = "hint";
    static final String PHOTO = "photo";
    static final String INFO = "info";
    static final String MODE = "mode";

    static final String CHOICE = "choice";
    static final String CHOICE_CONTENT = "content";
    static final String CHOICE_CORRECT = "correct";

    /**
     * Reads every quiz of the bundled asset, with its choices.
     */
    public abstract List<Quiz> parse();

    /**
     * Opens a fixed path inside the app assets. The caller owns the returned stream and must close
     * it.
     */
    protected InputStream getInputStream(Context context) throws IOException {
        return context.getAssets().open("data/1.0.xml");
    }
}
