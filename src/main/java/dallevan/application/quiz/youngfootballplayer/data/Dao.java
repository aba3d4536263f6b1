/*
 * Basic storage contract for one entity type: save returns the new row id, and get looks a row up
 * by id.
 */
package dallevan.application.quiz.youngfootballplayer.data;

public interface Dao<T> {

    long save(T entity);
    void update(T entity);
    void delete(T entity);
    T get(long id);

}
