package com.zaldaren.pvn.market;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Hud;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.pandas.PandaTypes;
import com.zaldaren.pvn.screens.GameScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests of the HUD panda slots and of the market screen reached from a level.
 */
public class MarketTest {

    /**
     * The host is started once for the class, so each test sets up the levels and the HUD it
     * relies on.
     */
    @BeforeClass
    public static void host() throws Exception {
        GameHost.start();
    }

    @Test
    public void slotsTakePandasOnlyWhileTheyAreFree() {
        Hud.init();
        // A fresh HUD has 9 free slots.
        assertEquals(9, Hud.getFreeSlots());
        assertTrue(Hud.addPandas(PandaTypes.PANDANORMAL, 3));
        assertEquals(6, Hud.getFreeSlots());
        // Asking for 7 slots with 6 free is refused as a whole and takes none of them.
        assertFalse(Hud.addPandas(PandaTypes.PANDAEXPLODE, 7));
        assertEquals(6, Hud.getFreeSlots());
        assertTrue(Hud.addPandas(PandaTypes.PANDAEXPLODE, 6));
        assertEquals(0, Hud.getFreeSlots());
    }

    @Test
    public void theHouseOpensTheMarketWhosePurchasesGoThroughTheBilling() throws Exception {
        Application.dataManager.clearAllLevels();
        Hud.init();
        GameHost.play(1, 1);
        // The drag from x 100 to 400 and the 25 frames come before the touch at (90, 119), which
        // the test expects to open the market.
        GameHost.press(100, 40);
        GameHost.drag(400, 40);
        GameHost.release(400, 40);
        GameHost.frames(25);
        GameHost.touch(90, 119);
        GameHost.frames(1);
        assertSame(MarketScreen.getInstance(), Application.getScreen());

        // Purchases show only as lines printed to System.out, so output is captured here and
        // restored in finally even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            int medals = GameParameters.countGoldMedals;
            GameHost.touch(275, 125);
            assertEquals(medals + 10, GameParameters.countGoldMedals);
            GameHost.touch(275, 177);
            // The panda pack fills every slot, so the next panda purchase must fail with "No free
            // slots".
            assertEquals(0, Hud.getFreeSlots());
            GameHost.touch(275, 229);
            assertEquals("No free slots", GameHost.label(MarketScreen.getInstance(), "lbMessage"));
            GameHost.touch(275, 281);
            for (int i = 0; i < GameParameters.scenarios.size(); i++)
                assertTrue(((Scenario) GameParameters.scenarios.get(i)).isOpen);
        } finally {
            System.setOut(out);
        }
        String billing = log.toString();
        assertTrue(billing.contains("BILLING purchase SKU_PAID_Medal10 unpaid"));
        assertTrue(billing.contains("BILLING purchase SKU_PAID_Panda_NoAdron unpaid"));
        assertTrue(billing.contains("BILLING purchase SKU_PAID_Unlock unpaid"));

        // The touch at (320, 330) leaves the market for the game screen.
        GameHost.touch(320, 330);
        assertSame(GameScreen.getInstance(), Application.getScreen());
    }
}
