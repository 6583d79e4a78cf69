/*
 * Orders GameCell objects by ascending getValue(), so sorting with it puts the lowest values
 * first.
 */
package com.welritia.cellconnect;

import game.board.logic.GameCell;

import java.util.Comparator;

class ActorOrderComparator implements Comparator<GameCell> {
    final PlayingScreen owner;

    ActorOrderComparator(PlayingScreen screen) {
        super();
        this.owner = screen;
    }

    public int compare(GameCell first, GameCell second) {
        int result = 0;
        // Compares explicitly instead of subtracting values: values 4 and 16 give -1, 16 and 4
        // give 1, and equal values give 0.
        if(first.getValue() < second.getValue()) {
            result = -1;
        }
        else if(first.getValue() > second.getValue()) {
            result = 1;
        }

        return result;
    }
}
