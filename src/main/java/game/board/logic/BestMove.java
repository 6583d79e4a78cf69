package game.board.logic;

/** The computer's best-scoring move among those it has found since the last clear(). */
public class BestMove {

    private static BestMove best;

    private final GameCell source, destination;
    private final int score;

    /** A move of source's value to destination that would score score; kept if it beats the best so far. */
    public BestMove(GameCell source, GameCell destination, int value, int score) {
        this.source = source;
        this.destination = destination;
        this.score = score;
        // Only a strictly higher score replaces it, so among equal scores the first one found
        // stays.
        if (best == null || score > best.score) {
            best = this;
        }
    }

    /**
     * At least one move must have been recorded since clear().
     */
    public static GameCell getBestSource() {
        return best.source;
    }

    public static GameCell getBestDestination() {
        return best.destination;
    }

    public static void clear() {
        best = null;
    }
}
