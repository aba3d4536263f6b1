/*
 * Reads quiz XML from the stream supplied by getInputStream and hands it to QuizParserHandler
 * through a namespace-aware SAX parser. parse does not return null after a failure. Any exception
 * while opening, parsing or closing is logged and an empty list is returned instead of a partial
 * one.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import dallevan.application.quiz.youngfootballplayer.model.Quiz;

public class SaxQuizParser extends BaseQuizParser {
	
	private Context context;
	
	public SaxQuizParser(Context context) {
		this.context = context;
	}
	
	@Override
	public List<Quiz> parse() {
		List<Quiz> result = null;
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// QuizParserHandler matches on localName, which only a namespace-aware parser fills in.
		factory.setNamespaceAware(true);
		
		try {
			SAXParser parser = factory.newSAXParser();
			QuizParserHandler handler = new QuizParserHandler();
			
			InputStream inputstream = getInputStream(context);
			// Closing in finally releases the stream even when parsing throws.
			try {
				parser.parse(inputstream, handler);
			} finally {
				inputstream.close();
			}
			
			result = handler.getQuizzes(); 
		} catch (Exception e) {
			Log.e(SaxQuizParser.class.getName(), "Error while parsing quizzes.", e);
			result = new ArrayList<Quiz>();
		}
		
		return result;
	}

}
