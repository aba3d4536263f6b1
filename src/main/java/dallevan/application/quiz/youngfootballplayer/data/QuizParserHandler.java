/*
 * Turns a quiz XML document into a list of Quiz objects through SAX callbacks. startDocument
 * resets the list and the text buffer, and startElement opens a new Quiz on each quiz element and
 * attaches each choice element from its attributes. characters collects element text, and
 * endElement copies the trimmed text into the matching Quiz field, appending the quiz when its
 * element closes. currentQuiz and builder are shared across callbacks, so a choice must sit inside
 * a quiz. A choice's id is derived from the quiz id set so far, so the id element should come
 * before the choices.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import dallevan.application.quiz.youngfootballplayer.model.Quiz;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class QuizParserHandler extends DefaultHandler {
	
	private List<Quiz> quizzes;
	
	private Quiz currentQuiz;

	private StringBuilder builder;
	
	public List<Quiz> getQuizzes(){
		return quizzes;
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// Text for one element may arrive over several calls, so it is appended here and only read
		// in endElement.
		builder.append(ch, start, length);
	}
	
	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		
		// A malformed value, such as a non-numeric id or mode, is logged and skipped, and parsing
		// goes on with the next element.
		try {
			if (currentQuiz != null) {
				if (localName.equalsIgnoreCase("id")) {
					currentQuiz.setId(Long.parseLong(builder.toString().trim()));
				} else if (localName.equalsIgnoreCase("question")) {
					currentQuiz.setQuestion(builder.toString().trim());
				} else if (localName.equalsIgnoreCase("hint")) {
					currentQuiz.setHint(builder.toString().trim());
				} else if (localName.equalsIgnoreCase("photo")) {
					currentQuiz.setPhoto(builder.toString().trim());
				} else if (localName.equalsIgnoreCase("info")) {
					currentQuiz.setInfo(builder.toString().trim());
				}  else if (localName.equalsIgnoreCase("mode")) {
					// The text is parsed as an int and mapped by Quiz.setMode: 0 gives EASY, 1
					// gives MEDIUM and any other number gives HARD.
					currentQuiz.setMode(Integer.parseInt(builder.toString().trim()));
				} else if (localName.equalsIgnoreCase("quiz")) {
					if (quizzes == null) {
						quizzes = new ArrayList<Quiz>();
					}
					quizzes.add(currentQuiz);
				} 
			}
			
			// Cleared after each closing tag so the next element's text starts empty.
			builder.setLength(0);
			
		} catch (Exception e) {
			Log.e(QuizParserHandler.class.getName(), "endElement()", e);
		}
	}
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		quizzes = new ArrayList<Quiz>();
		builder = new StringBuilder();
	}
	
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		
		if (localName.equalsIgnoreCase("quiz")) {
			currentQuiz = new Quiz();
		} else if (localName.equalsIgnoreCase("choice")) {
			// The content attribute must be present, because trim on its absent value throws and
			// the whole parse fails.
			String content = attributes.getValue("content").trim();
			boolean correct = false;
			String strCorrect = attributes.getValue("correct");
			// A missing or empty correct attribute leaves the choice wrong; otherwise only "true",
			// in any letter case, makes it correct.
			if (strCorrect != null && strCorrect.length() > 0) {
				correct = Boolean.parseBoolean(strCorrect.trim());
			}
			
			currentQuiz.addChoice(content, correct);
		}
	}
	
}
