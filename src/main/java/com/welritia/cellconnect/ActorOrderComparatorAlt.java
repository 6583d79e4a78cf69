package com.welritia.cellconnect;

import game.board.logic.GameCell;

import java.util.Comparator;

class ActorOrderComparatorAlt implements Comparator<GameCell> {

    final PlayingScreen owner;

    ActorOrderComparatorAlt(PlayingScreen _this) {
        owner = _this;
    }

    public int compare(GameCell first, GameCell second) {
        int _result = 0;
        if (first.getValue() < second.getValue())
            _result = -1;
        else if (first.getValue() > second.getValue())
            _result = 1;
        return _result;
    }
}
