package com.zaldaren.pvn.engine;

import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Scenario;

import javax.microedition.lcdui.Graphics;

/**
 * The picture of a scenario in a tiled bitmap: tile index when it can be played, index + 6 when
 * it is locked, with the scenario's score.
 */
public class ScenarioButton extends CustomButton
{
	private int index;
	private String score = "";

	public ScenarioButton(Bitmap image, int index)
	{
		super(image, index, index);
		this.index = index;
	}

	public void refresh()
	{
		Scenario scenario = (Scenario) GameParameters.scenarios.get(index);
		// Locked or unopened scenarios use the tile 6 places further on in the tiled bitmap.
		int tile = (scenario.isOpen && !scenario.locked) ? index : index + 6;
		setOnImage(tile);
		// Both states show the same tile. Setting the off image last leaves the status NORMAL.
		setOffImage(tile);
		score = scenario.isOpen ? "" + scenario.totalScore : "";
	}

	public void onPaint(Graphics g)
	{
		super.onPaint(g);
		g.setColor(Consts.SELECT_SCENARIO_FONT_COLOR);
		// The score is centred horizontally, 18 px above the button's bottom edge.
		g.drawString(score, left + width / 2, top + height - 18, Graphics.TOP | Graphics.HCENTER);
	}
}
