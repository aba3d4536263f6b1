/*
 * One answer option of a quiz: its text, whether it is right, whether the player picked it, and
 * the id of its quiz. Correctness can be set from a boolean or an int and read back as a boolean
 * or as a 0/1 long, which suits integer storage.
 */
package dallevan.application.quiz.youngfootballplayer.model;

public class Choice extends ModelBase {
	
	private String content;
	private boolean correct;
	private boolean chosen = false;
	private long quizId;
	
	public Choice() {
		
	}
	
	public Choice(long id, String content, boolean correct, long quizId) {
		setId(id);
		setContent(content);
		setCorrect(correct);
		setQuizId(quizId);
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public boolean isCorrect() {
		return correct;
	}
	
	public void setCorrect(boolean correct) {
		this.correct = correct;
	}
	
	/**
	 * Any positive value counts as correct: 1 or 5 give true, and 0 or -1 give false.
	 */
	public void setCorrect(int correct) {
		this.correct = (correct > 0) ? true : false;
	}

	public boolean getCorrect() {
		return correct;
	}
	
	/**
	 * Returns 1 for correct and 0 otherwise, the inverse of setCorrect(int) for those two values.
	 */
	public long getLongCorrect() {
		return (correct == true) ? 1 : 0;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Id: "); sb.append(this.id); sb.append(". ");
		sb.append("Content: "); sb.append(this.content); sb.append(". ");
		sb.append("Correct: "); sb.append(this.correct); sb.append(". ");
		sb.append("QuizId: "); sb.append(this.quizId); 
		return sb.toString();
	}

	public long getQuizId() {
		return quizId;
	}

	public void setQuizId(long quizId) {
		this.quizId = quizId;
	}

	public boolean isChosen() {
		return chosen;
	}

	public void setChosen(boolean chosen) {
		this.chosen = chosen;
	}
	
	
}
