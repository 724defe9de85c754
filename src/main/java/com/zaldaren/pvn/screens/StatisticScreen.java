package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.CustomLabelField;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class StatisticScreen extends UiScreen {

    private Bitmap farBackground;
    private Bitmap mainBackground;
    private Bitmap caption;
    private Bitmap score;
    private Bitmap panda;
    private Bitmap ninja;
    private Bitmap pregrada;

    private CustomLabelField lbPanda, lbNinja, lbPregrada, lbGold, lbScore;

    private static StatisticScreen instance;

    public StatisticScreen() {
        farBackground = Textures.mainMenuBackground;
        mainBackground = Textures.statisticMainBackground;
        caption = Textures.statisticCaption;
        score = Textures.statisticScore;
        panda = Textures.statisticPanda;
        ninja = Textures.statisticNinja;
        pregrada = Textures.statisticPregrada;

        CustomButton btBack = new CustomButton(Textures.back, 0, 1) {
            protected void touchAction() {
                Application.setScreen(HomeScreen.getInstance());
            }
        };

        lbPanda = new CustomLabelField("0", 22, 0x56290F);
        lbNinja = new CustomLabelField("0", 22, 0x56290F);
        lbPregrada = new CustomLabelField("0", 22, 0x56290F);
        lbGold = new CustomLabelField("0", 22, 0x56290F);
        lbScore = new CustomLabelField("score", 22, 0x56290F);

        add(btBack, 257, 310);

        add(lbScore, 330, 115);
        add(lbGold, 440, 180);
        add(lbPanda, 266, 260);
        add(lbNinja, 440, 260);
        add(lbPregrada, 266, 180);

    }

    public void onPaint(Graphics g) {
        farBackground.draw(g, 0, 0);
        mainBackground.draw(g, 33, 0);
        caption.drawFlag(g, 321, 72, 3);
        score.draw(g, 220, 112);
        Textures.statisticGold.draw(g, 360, 165);
        ninja.draw(g, 347, 240);
        panda.draw(g, 173, 240);
        pregrada.draw(g, 173, 173);


        super.onPaint(g);

    }

    public void onShow() {
        // calculate statistics and update data

        int panda_total = 0;
        int ninja_total = 0;
        int obstacle_total = 0;
        long score_total = 0;

        for (int s = 0; s < GameParameters.scenarios.size(); s++) {
            Scenario scen = (Scenario) GameParameters.scenarios.get(s);

            for (int l = 0; l < scen.level.size(); l++) {
                LevelCompleteStat stat = (LevelCompleteStat) scen.level.get(l);

                panda_total += stat.pandaUsed;
                ninja_total += stat.ninjas;
                obstacle_total += stat.obstacles;
                score_total += stat.score;
            }
        }

        lbPanda.setText("" + panda_total);
        lbNinja.setText("" + ninja_total);
        lbPregrada.setText("" + obstacle_total);
        lbGold.setText("" + GameParameters.countGoldMedals);
        lbScore.setText("" + score_total);
        repaint();
    }

    public static StatisticScreen getInstance() {
        if (instance == null) {
            instance = new StatisticScreen();
        }
        return instance;
    }
}
