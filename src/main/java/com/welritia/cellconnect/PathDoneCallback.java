/*
 * Tween callback run at the end of a cell's path. It plays the blast sound and, if the path ends
 * on the target cell, moves the selected cell's value there and zeroes the source. It then records
 * the move for undo, hides the path visuals, saves and hands on to handleTargetCell().
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class PathDoneCallback
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
    	
        game.soundManager.playCellBlast();
        // The last entry of cells is the path's end, so the list must hold at least one cell.
        // Names are compared ignoring case; on a mismatch only the sound plays.
        if(((GameCell)cells.get(-1 + cells.size())).getName().equalsIgnoreCase(game.targetCell.getName()))
        {
            ((GameCell)cells.get(-1 + cells.size())).setValue(game.selectedCell.getValue());
            game.selectedCell.setValue(0);
            game.hasUndoMove = true;
            game.movedFrom = game.selectedCell;
            game.movedTo = game.targetCell;
            game.highlightImage.setVisible(false);
            game.showPathEffect = false;
            game.tailEffect.reset();
 		   
            Logger.log((new StringBuilder()).append("animationView1() -> dummy.addAction() : Current Cell After- ").append(cells.get(-1 + cells.size())).toString());
            Logger.log((new StringBuilder()).append("animationView1() -> dummy.addAction() : SRC Cell After- ").append(game.selectedCell).toString());
            Logger.log((new StringBuilder()).append("animationView1() -> dummy.addAction() : Current Cell After- ").append(game.targetCell).toString());
            // This is the list passed to the constructor, so clearing it empties it for every
            // holder. The save comes before handleTargetCell(), so it already includes the
            // finished move.
            cells.clear();
            game.saveGame();
			game.handleTargetCell();
        }
    }

    PathDoneCallback(CellConnectScreen screen, ArrayList pathCells)
    {
        super();
        game = screen;
        cells = pathCells;
    }

    final CellConnectScreen game;
    final ArrayList cells;
}
