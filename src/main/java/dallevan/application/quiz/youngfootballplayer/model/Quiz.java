/*
 * A quiz question with its hint, photo name, info text, difficulty mode and list of choices.
 * Choices are added in two ways. addChoice(String, boolean) builds a Choice whose id is derived
 * from the quiz id, so the id must be set first. addChoice(Choice, int) keeps the list at a limit
 * and lets a correct choice displace one already there.
 */
package dallevan.application.quiz.youngfootballplayer.model;

import java.util.ArrayList;
import java.util.List;

public class Quiz extends ModelBase {
	
	public enum Mode {
		EASY, MEDIUM, HARD
	}

	private String question;
	private List<Choice> choices = new ArrayList<Choice>();
	private String hint;
	private String photo;
	private String info;
	private Mode mode;
	
	public String getQuestion() {
		return question;
	}
	
	public void setQuestion(String question) {
		this.question = question;
	}
	
	public String getHint() {
		// A null hint or info reads as an empty string, unlike question and photo, which may
		// return null.
		return hint == null ? "" : hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
	
	public String getInfo() {
		return info == null ? "" : info;
	}
	
	public void setInfo(String info) {
		this.info = info;
	}
	
	public Mode getMode() {
		return mode;
	}
	
	public void setMode(Mode mode) {
		this.mode = mode;
	}
	
	/**
	 * Maps 0 to EASY, 1 to MEDIUM, and any other value, including negatives, to HARD; a null
	 * modeInt throws when unboxed for the comparison.
	 */
	public void setMode(Integer modeInt) {
		if (Mode.EASY.ordinal() == modeInt) {
			setMode(Mode.EASY);
		} else if (Mode.MEDIUM.ordinal() == modeInt) {
			setMode(Mode.MEDIUM);
		} else {
			setMode(Mode.HARD);
		}
	}

	public List<Choice> getChoices() {
		return choices;
	}

	public void setChoices(List<Choice> choices) {
		this.choices = choices;
	}
	
	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	public void addChoice(String content, boolean correct) {
		if (choices == null) {
			choices = new ArrayList<Choice>();
		}
		// choice id is derived from the quiz id and the choice's position
		long choiceId = id * 10 + choices.size();
		// With quiz id 7 and two choices already present, the new choice gets id 72 and quizId 7;
		// ids stay distinct across quizzes only while a quiz has fewer than ten choices.
		choices.add(new Choice(choiceId, content, correct, id));
	}
	
	public void addChoice(Choice choice, int limit) {
		if (choices == null) {
			choices = new ArrayList<Choice>();
		}
		
		// once full, a correct choice replaces one at a random position
		if (choices.size() == limit) {
			if (choice.isCorrect()) {
				// The position is a random index from 0 to limit-1, and inserting there and
				// removing the next slot replaces the choice at that index, so the size stays at
				// limit. With limit 4 and a random value of 0.6, the third choice is replaced.
				// Below the limit each choice is appended; once full, wrong choices are ignored.
				int position = (int) (Math.random() * limit);
				choices.add(position, choice);
				choices.remove(position + 1);
			}
		} else {
			choices.add(choice);
		}
	}
	
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("Id: " + id + ". " +
					  "Question: " + question + ". " + 
					  "Hint: " + hint + ". " + 
					  "Photo: " + photo + ". " +  
					  "Info: " + info + ". " + 
					  "Mode: " + mode.toString());
	
		if (choices != null && choices.size() > 0) {
			result.append(". Choices: " + choices.size() + ". ");
			for (Choice choice : choices) {
				result.append(choice.toString());
			}
		}
		
		return result.toString();
	}
	
}
