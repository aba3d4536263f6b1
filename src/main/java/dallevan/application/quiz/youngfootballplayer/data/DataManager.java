/*
 * Contract between the screens and storage: choose the quizzes for a round with their choices
 * attached, and record whether one answer was right.
 */
package dallevan.application.quiz.youngfootballplayer.data;

import java.util.List;

import dallevan.application.quiz.youngfootballplayer.model.Quiz;
import dallevan.application.quiz.youngfootballplayer.viewmodel.AnswerVM;

public interface DataManager {

    public List<Quiz> getPlayQuizzes(int quizLimit, int choiceLimit, List<Quiz> existedQuizzes);

    public void storeAnwser(AnswerVM answer);

}
