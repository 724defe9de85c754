/*
 * Shows the player's totals across every level. A lazily created shared instance lays out a back
 * button and seven number labels over fixed background art. Each time onShow runs, it walks every
 * scenario's level records in GameParameters. It sums pandas used, ninjas, obstacles and score,
 * counts gold, silver and bronze medals, writes the results into the labels and requests a
 * repaint. onPaint draws the static bitmaps first and the added widgets last.
 */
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

    /**
     * Shared instance handed out by getInstance, created on the first request and then reused, so
     * the labels keep their last values between visits.
     */
    private static StatisticScreen instance;

    private Bitmap farBackground = Textures.mainMenuBackground;
    private Bitmap mainBackground = Textures.statisticMainBackground;
    private Bitmap caption = Textures.statisticCaption;
    private Bitmap score = Textures.statisticScore;

    private CustomLabelField lbPanda;
    private CustomLabelField lbNinja;
    private CustomLabelField lbPregrada;

    private CustomLabelField lbBronze;
    private CustomLabelField lbSilver;
    private CustomLabelField lbGold;

    private CustomLabelField lbScore;

    private Bitmap panda = Textures.statisticPanda;
    private Bitmap ninja = Textures.statisticNinja;
    private Bitmap pregrada = Textures.statisticPregrada;

    /**
     * Builds the widgets once; the label texts are placeholders until onShow fills them in.
     */
    public StatisticScreen() {
        // Leaving the screen returns to the home screen's shared instance.
        CustomButton btBack = new CustomButton(Textures.back, 0, 1) {
            protected void touchAction() {
                Application.setScreen(HomeScreen.getInstance());
            }
        };

        lbPanda = new CustomLabelField("0", 22, 0x56290F);
        lbNinja = new CustomLabelField("0", 22, 0x56290F);
        lbPregrada = new CustomLabelField("0", 22, 0x56290F);
        lbBronze = new CustomLabelField("0", 22, 0x56290F);
        lbSilver = new CustomLabelField("0", 22, 0x56290F);
        lbGold = new CustomLabelField("0", 22, 0x56290F);
        lbScore = new CustomLabelField("score", 22, 0x56290F);


        add(btBack, 257, 310);

        add(lbScore, 330, 115);


        // Medal count labels sit in a row at y 170, to the right of the three medal sprites that
        // onPaint draws at y 160.
        add(lbGold, 460, 170);
        add(lbSilver, 325, 170);
        add(lbBronze, 200, 170);

        // Totals row at y 260, with each label to the right of its picture: obstacles at 205 after
        // the image at 130, pandas at 330 after 260, and ninjas at 465 after 390.
        add(lbPanda, 330, 260);
        add(lbNinja, 465, 260);
        add(lbPregrada, 205, 260);
    }

    public void onPaint(Graphics g) {

        farBackground.draw(g, 0, 0);

        mainBackground.draw(g, 33, 0);
        caption.drawFlag(g, 321, 72, 3);

        score.draw(g, 220, 112);

        Textures.statisticMedals.drawSprite(g, 140, 160, 0);
        Textures.statisticMedals.drawSprite(g, 270, 160, 1);
        Textures.statisticMedals.drawSprite(g, 400, 160, 2);

        panda.draw(g, 260, 240);
        ninja.draw(g, 390, 240);
        pregrada.draw(g, 130, 240);


        // Called last so the button and labels are drawn on top of the background art.
        super.onPaint(g);
    }

    public void onShow() {
        int tempPanda = 0;
        int tempNinja = 0;
        int tempPregrada = 0;

        int tempGold = 0;
        int tempSilver = 0;
        int tempBronze = 0;

        // Kept as a long so the sum over many levels has more headroom than an int.
        long tempScore = 0;

        for (int i = 0; i < GameParameters.scenarios.size(); i++) {
            // get scenario
            Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
            for (int j = 0; j < scenario.level.size(); j++) {
                LevelCompleteStat temp = (LevelCompleteStat)
                        scenario.level.get(j);

                tempPanda += temp.pandaUsed;
                tempNinja += temp.ninjas;
                tempPregrada += temp.obstacles;

                // Medals are matched by exact lowercase string; any other value adds to no medal
                // count, but that level's pandas, ninjas, obstacles and score still count.
                if (temp.medal.equals("gold")) {
                    tempGold += 1;
                }

                if (temp.medal.equals("silver")) {
                    tempSilver += 1;
                }

                if (temp.medal.equals("bronze")) {
                    tempBronze += 1;
                }

                tempScore += temp.score;
            }
        }


        // Concatenating with an empty string turns each number into label text, and repaint then
        // shows the new values.
        lbPanda.setText("" + tempPanda);
        lbNinja.setText("" + tempNinja);
        lbPregrada.setText("" + tempPregrada);
        lbGold.setText("" + tempGold);
        lbSilver.setText("" + tempSilver);
        lbBronze.setText("" + tempBronze);
        lbScore.setText("" + tempScore);
        repaint();
    }

    public static StatisticScreen getInstance() {
        if (instance == null) {
            instance = new StatisticScreen();
        }

        return instance;
    }
}
