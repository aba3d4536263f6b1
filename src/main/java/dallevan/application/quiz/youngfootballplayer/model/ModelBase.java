package dallevan.application.quiz.youngfootballplayer.model;

/**
 * Base of the stored models: the row id.
 */
public abstract class ModelBase {

	protected long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
