package dallevan.application.quiz.youngfootballplayer.model;

/**
 * One row of the server's high-score table, read by Gson.
 */
public class BestScore {

	private Integer id;
	private int position;
	private String name;
	private int score;
	private String country;

	public Integer getId() {
		return id;
	}

	public int getPosition() {
		return position;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}

	public String getCountry() {
		return country;
	}
}
