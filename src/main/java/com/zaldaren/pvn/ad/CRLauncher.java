/*
 * Wraps a CRLogic built from an app key and a size, ticking it once on creation.
 */
package com.zaldaren.pvn.ad;

public class CRLauncher
{
    CRLogic logic;
    public CRLauncher (String appKey, int width, int height)
    {
        if (!isCrossRefEnable()) return ;
        logic = new CRLogic(appKey, width, height);
        logic.tick();
    }
    
    public void push()
    {
        if (!isCrossRefEnable()) return ;
        // Pushes once the tick reaches the delay, then every frequency ticks, e.g. delay 3 and
        // frequency 2 push at ticks 3, 5, 7.
        if (logic.getTick() >= logic.getDelay())
        {
            if ((logic.getTick() - logic.getDelay()) % logic.getFrequency() == 0 && isCrossRefEnable())
            {
                logic.push();
            }
        } 
    }
    
    private boolean isCrossRefEnable()
    {
        return true;
    }
    
    public void stop()
    {
        logic.stop();
    }
}
