/*
 * Carries a country figure and a world figure that Gson fills from the server's JSON by field
 * name.
 */
package dallevan.application.quiz.youngfootballplayer.viewmodel;

public class HighScoreVM {
	private int topCountry;
	private int topWorld;

	public int getTopCountry() {
		return topCountry;
	}

	public void setTopCountry(int topCountry) {
		this.topCountry = topCountry;
	}

	public int getTopWorld() {
		return topWorld;
	}

	public void setTopWorld(int topWorld) {
		this.topWorld = topWorld;
	}
}
