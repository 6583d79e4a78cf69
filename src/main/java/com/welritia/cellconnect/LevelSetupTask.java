/*
 * Sets up a hint step: draws an arrow between two fixed cells, places the hand and animates it
 * between them, then brings nextLabel to the front and shows it.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class LevelSetupTask extends TimerTask
{

	@Override
	public void run()
	{
		
			game.hintFromCell = game.findCell("15_2");
			game.hintToCell = game.findCell("3_4");
			game.placeArrow(game.hintFromCell, game.hintToCell);

			// hand animation started
			game.hintsEnabled = true;
			// Both offsets use the hand's width: for a cell at (100, 200) that is 80 wide and a
			// hand 60 wide, the hand goes to (80, 150).
			game.hand.setPosition(game.findCell("15_2").getX()+(game.findCell("15_2").getWidth()/2)-game.hand.getWidth(), 
					game.findCell("15_2").getY()-(game.hand.getWidth()/2)-(game.hand.getWidth()/3));
			game.hand.setVisible(true);

			game.playHandHint(game.findCell("15_2"), game.findCell("3_4"));
			game.arrowImage.setVisible(true);

			game.secondStepShown = true;
			// Removing the label and adding it back puts it last among the stage's actors, so it
			// draws above the others.
			game.nextLabel.remove();
			game.stage.addActor(game.nextLabel);
			game.nextLabel.setVisible(true);
	}

	LevelSetupTask(CellConnectGameScreen game)
	{
		super();
		this.game = game;
	}

	final CellConnectGameScreen game;
}
