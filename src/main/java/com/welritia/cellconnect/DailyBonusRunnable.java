package com.welritia.cellconnect;

class DailyBonusRunnable implements Runnable {
    final DailyBonus bonus;

    DailyBonusRunnable(DailyBonus b) {
        bonus = b;
    }

    @Override
    public void run() {
        bonus.runOnUiThread(new CoinSpawnRunnable(this));
    }
}
