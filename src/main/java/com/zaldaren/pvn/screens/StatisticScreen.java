/*
 * Shows totals gathered from the stored results of every level in every scenario: pandas used,
 * ninjas, obstacles, gold medals and overall score. The constructor places the value labels and a
 * back button that leads to the home screen, and onPaint draws the static pictures beneath them.
 * onShow recomputes the totals from GameParameters each time the screen appears, so until then the
 * labels hold only placeholder text. A single instance is built lazily and reused.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.CustomLabelField;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.Consts;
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

    /**
     * Value labels drawn over the matching pictures; lbPregrada holds the obstacle total.
     */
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

        lbPanda = new CustomLabelField("0", Consts.STATISTIC_FONT_SIZE2, Consts.STATISTIC_FONT_COLOR);
        lbNinja = new CustomLabelField("0", Consts.STATISTIC_FONT_SIZE2, Consts.STATISTIC_FONT_COLOR);
        lbPregrada = new CustomLabelField("0", Consts.STATISTIC_FONT_SIZE2, Consts.STATISTIC_FONT_COLOR);
        lbGold = new CustomLabelField("0", Consts.STATISTIC_FONT_SIZE2, Consts.STATISTIC_FONT_COLOR);
        // Starts with placeholder text, like the other labels; onShow replaces the text of each
        // label.
        lbScore = new CustomLabelField("score", Consts.STATISTIC_FONT_SIZE2, Consts.STATISTIC_FONT_COLOR);

        add(btBack, Consts.STATISTIC_BUTTON_BACK_LEFT, Consts.STATISTIC_BUTTON_BACK_TOP);

        add(lbScore, Consts.STATISTIC_SCORE_LEFT, Consts.STATISTIC_SCORE_TOP);
        add(lbGold, Consts.STATISTIC_GOLD_LEFT, Consts.STATISTIC_GOLD_TOP);
        add(lbPanda, Consts.STATISTIC_PANDA_LEFT, Consts.STATISTIC_PANDA_TOP);
        add(lbNinja, Consts.STATISTIC_NINJA_LEFT, Consts.STATISTIC_NINJA_TOP);
        add(lbPregrada, Consts.STATISTIC_PREGRADA_LEFT, Consts.STATISTIC_PREGRADA_TOP);

    }

    public void onPaint(Graphics g) {
        farBackground.draw(g, 0, 0);
        mainBackground.draw(g, 33, 0);
        caption.drawFlag(g, 321, 72, 3);
        score.draw(g, Consts.STATISTIC_SCORE_TEXT_LEFT, Consts.STATISTIC_SCORE_TEXT_TOP);
        Textures.statisticGold.draw(g, Consts.STATISTIC_B_GOLD_LEFT, Consts.STATISTIC_B_GOLD_TOP);
        ninja.draw(g, Consts.STATISTIC_B_NINJA_LEFT, Consts.STATISTIC_B_NINJA_TOP);
        panda.draw(g, Consts.STATISTIC_B_PANDA_LEFT, Consts.STATISTIC_B_PANDA_TOP);
        pregrada.draw(g, Consts.STATISTIC_B_PREGRADA_LEFT, Consts.STATISTIC_B_PREGRADA_TOP);


        // The children are painted last so the value labels appear over the pictures.
        super.onPaint(g);

    }

    public void onShow() {
        // calculate statistics and update data

        int panda_total = 0;
        int ninja_total = 0;
        int obstacle_total = 0;
        // The score is summed in a long, which gives more room than the int counters when many
        // level scores are added together.
        long score_total = 0;

        // Every level of every scenario is counted, whether it was played or not, and an empty
        // scenario list leaves all totals at 0. For example, two levels with 3 and 5 pandas used
        // give a panda total of 8.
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

        // Concatenating with an empty string turns each number into its decimal text.
        lbPanda.setText("" + panda_total);
        lbNinja.setText("" + ninja_total);
        lbPregrada.setText("" + obstacle_total);
        // The gold count is read from GameParameters rather than derived from the per-level medals
        // in the loop above.
        lbGold.setText("" + GameParameters.countGoldMedals);
        lbScore.setText("" + score_total);
        repaint();
    }

    /**
     * The instance is created on the first call and reused afterwards, so the same labels are
     * updated on every visit.
     */
    public static StatisticScreen getInstance() {
        if (instance == null) {
            instance = new StatisticScreen();
        }
        return instance;
    }
}
