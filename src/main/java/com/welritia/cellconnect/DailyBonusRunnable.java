/*
 * Hands the work to DailyBonus's UI thread, where a CoinSpawnRunnable runs it.
 */
package com.welritia.cellconnect;

class DailyBonusRunnable implements Runnable {
    final DailyBonus bonus;

    DailyBonusRunnable(DailyBonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public void run() {
        bonus.runOnUiThread(new CoinSpawnRunnable(this));
    }
}
