/*
 * Tallies how often the quiz with quizId was answered correctly and wrongly, in counters that
 * start at zero.
 */
package dallevan.application.quiz.youngfootballplayer.model;

public class Answer extends ModelBase {
	
	private Integer wrongTimes;
	private Integer correctTimes;
	private long quizId;

	/**
	 * The counters start at 0 rather than null because the increase methods unbox them; a null
	 * passed to a setter makes the matching increase throw.
	 */
	public Answer() {
		wrongTimes = 0;
		correctTimes = 0;
	}
	
	public long getQuizId() {
		return quizId;
	}

	public void setQuizId(long quizId) {
		this.quizId = quizId;
	}

	public Integer getWrongTimes() {
		return wrongTimes;
	}

	public void setWrongTimes(Integer wrongTime) {
		this.wrongTimes = wrongTime;
	}

	public Integer getCorrectTimes() {
		return correctTimes;
	}

	public void setCorrectTimes(Integer correctTime) {
		this.correctTimes = correctTime;
	}
	
	public void increaseCorrectTimes() {
		this.correctTimes++;
	}
	
	public void increaseWrongTimes() {
		this.wrongTimes++;
	}
}
