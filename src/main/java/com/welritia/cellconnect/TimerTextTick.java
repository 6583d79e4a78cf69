/*
 * UI-thread half of the dashboard countdown. It shows the remaining seconds as mm:ss; once they
 * reach zero or below, it sets them to zero, calls onTimeUp, sets the text to 25, and cancels and
 * clears the countdown timer.
 */
package com.welritia.cellconnect;

class TimerTextTick implements Runnable {

        final CountdownTask task;

        TimerTextTick(CountdownTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (this.task.dashboard.remainingSeconds <= 0) {
                // Forces any negative count to zero before onTimeUp runs.
                task.dashboard.remainingSeconds = 0;
                task.dashboard.onTimeUp();
                task.dashboard.timerText.setText("25");
                if (task.dashboard.countdownTimer != null) {
                    task.dashboard.countdownTimer.cancel();
                    task.dashboard.countdownTimer = null;
                }
            } else {
                // Example: 125 seconds gives 2 and 5, shown as 02:05. Minutes are not wrapped, so
                // 3600 shows as 60:00.
                int min = task.dashboard.remainingSeconds / 60;
                int sec = task.dashboard.remainingSeconds % 60;
                String text = String.format("%02d:%02d", min, sec);
                task.dashboard.timerText.setText(text);
            }

        }
    }
