package unnamed;

/**
 * The survey repository that AppContext2.surveyRepository holds (SurveyRepository).
 */
public interface ApiService3 {
}
