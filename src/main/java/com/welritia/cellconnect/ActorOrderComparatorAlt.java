/*
 * Orders GameCell objects by ascending getValue(), the same rule as ActorOrderComparator, in a
 * separate type that keeps its own PlayingScreen reference.
 */
package com.welritia.cellconnect;

import game.board.logic.GameCell;

import java.util.Comparator;

class ActorOrderComparatorAlt implements Comparator<GameCell> {

    final PlayingScreen owner;

    ActorOrderComparatorAlt(PlayingScreen screen) {
        owner = screen;
    }

    public int compare(GameCell first, GameCell second) {
        // The result stays 0 when neither comparison holds, so equal values tie.
        int result = 0;
        if (first.getValue() < second.getValue())
            result = -1;
        else if (first.getValue() > second.getValue())
            result = 1;
        return result;
    }
}
