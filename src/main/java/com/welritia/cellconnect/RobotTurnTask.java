/*
 * Timer task that runs once the delay set by RobotTurnCallback has passed. It calls
 * scheduleTurnDelay on the PlayingScreen, reached through the callback chain.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class RobotTurnTask extends TimerTask {

        final RobotTurnCallback owner;

        RobotTurnTask(RobotTurnCallback callback) {
            this.owner = callback;
        }

        @Override
        public void run() {
            this.owner.owner.owner.game.scheduleTurnDelay();
        }
    }
