/*
 * Fires coin particle bursts from the bonus screen's collect text, one burst per pass of an
 * unbounded loop that returns once its counter passes bonus.currentDay.
 */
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
            // The check is strict, so currentDay + 1 bursts fire: a currentDay of 3 gives bursts
            // for n = 0 through 3.
            if(n > owner.bonus.currentDay)
                return;
            ParticleSystem coinEffect = new ParticleSystem(owner.bonus, 5, com.welritia.cellconnect.R.drawable.single_coin, 1000L);
            coinEffect.setSpeedByComponentsRange(-0.2F, 0.2F, -0.2F, 0.04F);
            coinEffect.setAcceleration(0.00006F, 90);
            coinEffect.setInitialRotationRange(0, 360);
            coinEffect.setRotationSpeed(150F);
            coinEffect.setFadeOut(250L);
            // Each coin scales from 0 to 0.75 between 0 and 750 ms of its 1000 ms lifetime.
            coinEffect.addModifier(new ScaleModifier(0.0F, 0.75F, 0L, 750L));
            coinEffect.oneShot(owner.bonus.collectText, 5);
            n++;
        } while(true);
    }

    CoinSpawnRunnable(DailyBonusRunnable owner)
    {
        super();
        this.owner = owner;
    }

    final DailyBonusRunnable owner;
}
