package com.welritia.cellconnect;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;

class CoinSpawnRunnable
    implements Runnable
{

    @Override
    public void run()
    {
        int n = 0;
        do
        {
            if(n > bonus.bonus.currentDay)
                return;
            ParticleSystem particleeffect = new ParticleSystem(bonus.bonus, 5, com.welritia.cellconnect.R.drawable.single_coin, 1000L);
            particleeffect.setSpeedByComponentsRange(-0.2F, 0.2F, -0.2F, 0.04F);
            particleeffect.setAcceleration(0.00006F, 90);
            particleeffect.setInitialRotationRange(0, 360);
            particleeffect.setRotationSpeed(150F);
            particleeffect.setFadeOut(250L);
            particleeffect.addModifier(new ScaleModifier(0.0F, 0.75F, 0L, 750L));
            particleeffect.oneShot(bonus.bonus.collectText, 5);
            n++;
        } while(true);
    }

    CoinSpawnRunnable(DailyBonusRunnable dailybonusrunnable)
    {
        super();
        bonus = dailybonusrunnable;
    }

    final DailyBonusRunnable bonus;
}
