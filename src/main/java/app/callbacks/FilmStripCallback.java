package app.callbacks;

/**
 * The filmstrip's callback, handed to FilmstripAdapter; FilmstripListener carries the activity and
 * the start layout that its coachmark points at.
 */
public interface FilmStripCallback {
}
