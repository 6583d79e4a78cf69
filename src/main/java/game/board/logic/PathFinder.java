package game.board.logic;

import java.util.ArrayDeque;
import java.util.ArrayList;

/** Finds the shortest way for a cell through the empty cells of the half-row grid. */
public class PathFinder {

    private static int[][] moves;

    /** Sets up the six moves of the half-row grid: two half-rows in the same column, one half-row in the next columns. */
    public static void init() {
        moves = new int[][]{{2, 0}, {-2, 0}, {1, -1}, {1, 1}, {-1, -1}, {-1, 1}};
    }

    /**
     * The steps {row, column} from the start to the end, listed from the end back to the first step (the start left
     * out), through the cells from {first, first} to {rows - 1, columns - 1} that are not blocked; empty when there is none.
     */
    public static ArrayList<int[]> findPath(int first, int rows, int columns, int startRow, int startColumn,
                                            int endRow, int endColumn, ArrayList<int[]> blocked) {
        boolean[][] seen = new boolean[rows][columns];
        int[][][] from = new int[rows][columns][];
        for (int[] cell : blocked) {
            seen[cell[0]][cell[1]] = true;
        }
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        queue.add(new int[]{startRow, startColumn});
        seen[startRow][startColumn] = true;
        ArrayList<int[]> path = new ArrayList<>();
        while (!queue.isEmpty()) {
            int[] cell = queue.poll();
            if (cell[0] == endRow && cell[1] == endColumn) {
                for (int[] step = cell; step[0] != startRow || step[1] != startColumn; step = from[step[0]][step[1]]) {
                    path.add(step);
                }
                break;
            }
            for (int[] move : moves) {
                int r = cell[0] + move[0], c = cell[1] + move[1];
                if (r >= first && r < rows && c >= first && c < columns && !seen[r][c]) {
                    seen[r][c] = true;
                    from[r][c] = cell;
                    queue.add(new int[]{r, c});
                }
            }
        }
        return path;
    }
}
