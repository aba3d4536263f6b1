/*
 * Holds one player's answer to a quiz question: up to two chosen options and the quiz they belong
 * to. It turns them into a correctness flag and a score, and when a second choice is set it
 * overrides the first in both.
 */
package dallevan.application.quiz.youngfootballplayer.viewmodel;

import dallevan.application.quiz.youngfootballplayer.model.Choice;
import dallevan.application.quiz.youngfootballplayer.model.Quiz;

public class AnswerVM {
	private Choice firstChoice;
	private Choice secondChoice;
	private Quiz quiz;

	/**
	 * A correct first choice earns 10, a correct second choice earns 5, and anything else earns 0.
	 */
	private static final int FIRST_CORRECT_SCORE = 10;
	private static final int SECOND_CORRECT_SCORE = 5;
	private static final int WRONG_SCORE = 0;

	public boolean isCorrect() {
		if (secondChoice != null) {
			return secondChoice.isCorrect();
		} else if (firstChoice != null) {
			return firstChoice.isCorrect();
		} else {
			return false;
		}
	}

	/**
	 * Example: first wrong and second right gives 5, first right with no second gives 10, and a
	 * wrong second gives 0 even if the first was right.
	 */
	public int getScore() {
		int score = WRONG_SCORE;
		if (secondChoice != null) {
			if (secondChoice.isCorrect()) {
				score = SECOND_CORRECT_SCORE;
			}
		} else {
			if (firstChoice != null) {
				if (firstChoice.isCorrect()) {
					score = FIRST_CORRECT_SCORE;
				}
			}
		}
		return score;
	}

	public Quiz getQuiz() {
		return quiz;
	}

	public void setQuiz(Quiz quiz) {
		this.quiz = quiz;
	}

	public Choice getFirstChoice() {
		return firstChoice;
	}

	public void setFirstChoice(Choice firstChoice) {
		this.firstChoice = firstChoice;
	}

	public Choice getSecondChoice() {
		return secondChoice;
	}

	public void setSecondChoice(Choice secondChoice) {
		this.secondChoice = secondChoice;
	}

}
