/*
 * Loads one level's layout from a bundled XML resource and builds the game world while SAX parsing
 * runs. loadLevel reuses one lazily created parser, records the scenario and level numbers, and
 * parseLevel streams the resource through LevelHandler. The handler turns each Level element into
 * world settings and background layers. Each Object element becomes pending type, material, image,
 * radius, angle and static values, which the next Shape element turns into a launcher, landscape,
 * panda, obstacle or ninja at the shape's points. Every y coordinate is shifted by the shared
 * OFFSET_Y, which a Level element recomputes before its shapes are read.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.ninjas.Ninja;
import com.zaldaren.pvn.game.obstacles.GameLandscape;
import com.zaldaren.pvn.game.obstacles.Obstacle;
import com.zaldaren.pvn.game.obstacles.ObstacleTypes;
import com.zaldaren.pvn.game.pandas.PandaTypes;
import com.zaldaren.pvn.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLLevel {
    private int currentScenario = 0;
	private int currentLevel = 0;
	/**
	 * Added to every y coordinate read from a Shape; it is static so the nested handler can read
	 * it and reset it for each Level element.
	 */
	private static int OFFSET_Y;
    private static XMLLevel parser;

    private XMLLevel(){
		OFFSET_Y = 20;
	}

    /**
     * Scenario and level must be stored on the parser before parsing, because the handler uses
     * them in its log lines and for the scenario 6 offset rule. Afterwards GameParameters gets
     * zero-based indices: loadLevel(2, 3) reads /xml/scenario2_level3.xml and sets
     * indexCurrentScenario 1, currentLevelInt 2 and currentLevelStr "3".
     */
    public static void loadLevel(int scenario, int level){
        if (parser == null)
            parser = new XMLLevel();
        parser.currentScenario = scenario;
        parser.currentLevel = level;

        parser.parseLevel(scenario, level);
         
        // Runs even when the resource was missing or parsing failed, since parseLevel only reports
        // those cases.
        GameParameters.indexCurrentScenario = scenario - 1;
		GameParameters.currentLevelInt = level - 1;
		GameParameters.currentLevelStr = "" + level;
    }

    private void parseLevel(int scenario, int level) {
        
		// The classpath resource name is built from both numbers, so scenario 1 level 4 maps to
		// /xml/scenario1_level4.xml.
		InputStream is = this.getClass().getResourceAsStream("/xml/scenario" + scenario + "_level" + level + ".xml");
		if (is == null) {
			Utils.print("/xml/scenario" + scenario +"_level" + level + ".xml ----  not found!!");
			return;
		}
		// A new handler for each parse, so pending Object values never carry over from an earlier
		// level.
		LevelHandler lh = new LevelHandler(this);
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
		    SAXParser p = spf.newSAXParser();
			p.parse(is, lh);
		} catch (ParserConfigurationException e) {
			Utils.log("!!! parse error1");
		} catch (SAXException se) {
			Utils.log("!!! parse error2");
		} catch (IOException ie) {
			Utils.log("!!! parse error3");
		} finally {
			try { if (is != null) is.close(); } catch (IOException e) {
				Utils.log("!!! parse error4");
			}
		}
	}

    /**
     * Handler whose callbacks create game objects directly. It depends on document order, because
     * a Shape element uses the values stored by the latest Object element before it.
     */
    static class LevelHandler extends DefaultHandler {
		private boolean startDocument;
		private boolean endDocument;
		private final int PANDA = 0;
		private final int NINJA = 1;
		private final int LANDSCAPE = 2;
		private final int OBSTACLE = 3;
		private String sFar, sMiddle, sFront, sGold, sSilver, sBronze, sWind;
		private String sTypeObject, sImageName;
		private String sTypeMaterial, sRadius, sAngle, sIsStatic, sWidth, sHeight;
		private int angle, radius, ninja, obstacle, width, height;
		boolean isStatic;
		private String [] shape;
		private String points;
        private String sCenter;
		private final XMLLevel owner;

        
		LevelHandler(XMLLevel level) {
			owner = level;
            startDocument = false;
			endDocument = false;
		}

		@Override
		public void startDocument() {
			startDocument = true;
			Utils.print("-< start parse >- scenario = " + owner.currentScenario + " / level = " + owner.currentLevel);
		}

		@Override
		public void endDocument() {
			endDocument = true;
			Utils.print("-< end parse >- scenario = " + owner.currentScenario + " / level = " + owner.currentLevel);

		}

		@Override
		public void startElement(String uri, String name, String qName, Attributes atts) {
			if (!startDocument)
				return;
			
			name = qName;
			
			// Any exception inside one element, such as a malformed number or too few points, is
			// caught and logged below. The parser then goes on with the next element, so a level
			// can load only partly.
			try {
				if(name.equals("Level")){
					// A missing width or height falls back to the screen size; the height is used
					// only by the scenario 6 offset below.
					sWidth = atts.getValue("width");
					if(sWidth == null)
						width = Application.screenWidth;
					else
						width = Integer.parseInt(sWidth);

					sHeight = atts.getValue("height");
					if(sHeight == null)
						height = Application.screenHeight;
					else
						height = Integer.parseInt(sHeight);

					// Missing medal thresholds default to 0.
					sGold = atts.getValue("gold");
					if(sGold == null)
						sGold = "0";
					MyWorld.gold = Integer.parseInt(sGold);

					sSilver = atts.getValue("silver");
					if(sSilver == null)
						sSilver = "0";
					MyWorld.silver = Integer.parseInt(sSilver);

					sBronze = atts.getValue("bronze");
					if(sBronze == null) 
						sBronze = "0";
					MyWorld.bronze = Integer.parseInt(sBronze);

					sWind = atts.getValue("wind");
					if (sWind != null && sWind.equals("true"))
						MyWorld.wind = true;
					else
						MyWorld.wind = false;

					// Center defaults to 700, and level_size is center plus half the screen: on an
					// 800-pixel-wide screen that is 700 + 800 / 2 = 1100.
					sCenter = atts.getValue("center");
					if(sCenter == null)
						sCenter = "700";
					MyWorld.center = Integer.parseInt(sCenter);
					
					Camera.level_size = MyWorld.center  + Application.screenWidth / 2;
					
					// Scenario 6 lines the level's bottom up with the screen's bottom minus 20.
					// With screen height 480 and level height 600, OFFSET_Y becomes 480 - 600 - 20
					// = -140; all other scenarios use 20.
					if(owner.currentScenario == 6)
						OFFSET_Y = Application.screenHeight - height - 20;
					else
						OFFSET_Y = 20;

					// Only the exact names layerfar1 to layerfar6 change the far layer; any other
					// value, or no attribute, leaves it as it was.
					sFar = atts.getValue("layerfar");
					if(sFar != null){
						if(sFar.equals("layerfar1"))
							MyWorld.background.setBackBackground(Textures.layerfar1);
						else if(sFar.equals("layerfar2"))
							MyWorld.background.setBackBackground(Textures.layerfar2);
						else if(sFar.equals("layerfar3"))
							MyWorld.background.setBackBackground(Textures.layerfar3);
						else if(sFar.equals("layerfar4"))
							MyWorld.background.setBackBackground(Textures.layerfar4);
						else if(sFar.equals("layerfar5"))
							MyWorld.background.setBackBackground(Textures.layerfar5);
						else if(sFar.equals("layerfar6"))
							MyWorld.background.setBackBackground(Textures.layerfar6);
					}
					// The front layer is picked by its number 1 to 6 in the same way, and unknown
					// names change nothing.
					sFront = atts.getValue("layerfront");
					if(sFront != null){
						if(sFront.equals("layerfront1"))
							MyWorld.background.setFrontBackground(1);
						else if(sFront.equals("layerfront2"))
							MyWorld.background.setFrontBackground(2);
						else if(sFront.equals("layerfront3"))
							MyWorld.background.setFrontBackground(3);
						else if(sFront.equals("layerfront4"))
							MyWorld.background.setFrontBackground(4);
						else if(sFront.equals("layerfront5"))
							MyWorld.background.setFrontBackground(5);
						else if(sFront.equals("layerfront6"))
							MyWorld.background.setFrontBackground(6);
					}
					Utils.print("-< parse >- parse background and scores");
				}
				// These values stay in fields until a following Shape element uses them.
				if (name.equals("Object")){//in this case we do the reading from typematerial
					sTypeObject = atts.getValue("TypeDinamicalObjects");
					sTypeMaterial = atts.getValue("Typematerial");
					if(sTypeMaterial == null)
						sTypeMaterial = "";

					// Without Image the material name serves as the image name. An Object with
					// neither gets an empty image name, which selects the imageless 8-point
					// obstacle below.
					sImageName = atts.getValue("Image");
					if(sImageName == null)
						sImageName = sTypeMaterial;

					// An empty string marks "no radius" and sends an obstacle to the polygon
					// branches instead of the circle branch.
					sRadius = atts.getValue("Radius");
					if(sRadius == null)
						sRadius = "";
					
					// Angle is read in radians and stored as whole degrees: "1.5708" gives 1.5708
					// * 180 / 3.1415925, about 90.0, rounded to 90. A missing Angle gives 0.
					sAngle = atts.getValue("Angle");
					if(sAngle == null)
						sAngle = "0";
					// radians to degrees
					angle = Utils.round((Float.parseFloat(sAngle) * 180) / 3.1415925f);

					sIsStatic = atts.getValue("IsStatic");
					if(sIsStatic == null)
						sIsStatic = "false";
					
					// Compared case-insensitively, so "TRUE" or "True" also make the object
					// static.
					if(sIsStatic.equalsIgnoreCase("true"))
						isStatic = true;
					else
						isStatic = false;

					Utils.print("-< object parse >- type = " + sTypeObject);
				}
				if (name.equals("Shape"))//in this case we read points
				{
					// points holds comma-separated numbers read as x,y pairs. Fractions are
					// truncated to int and OFFSET_Y is added to each y, so "100.7,200" with
					// OFFSET_Y 20 places a launcher at (100, 220).
					shape = null;
					points = atts.getValue("points");
					shape = Utils.split(points, ',');

					if (sTypeObject.equals("LAUNCHER"))
					{
						Launcher.createNewLauncher(sImageName, (int)(Float.parseFloat(shape[0])), (int)(Float.parseFloat(shape[1]) + OFFSET_Y));
						Utils.print("-< parse >- create main panda");
					}
					// Needs at least eight values for four corners; fewer cause an index error,
					// which the catch below logs.
					if (sTypeObject.equals("LANDSCAPE"))
					{
						GameLandscape.createLandscape((int)(Float.parseFloat(shape[0])), (int)(Float.parseFloat(shape[1]) + OFFSET_Y),
                                (int)(Float.parseFloat(shape[2])), (int)(Float.parseFloat(shape[3]) + OFFSET_Y),
                                (int)(Float.parseFloat(shape[4])), (int)(Float.parseFloat(shape[5]) + OFFSET_Y),
                                (int)(Float.parseFloat(shape[6])), (int)(Float.parseFloat(shape[7]) + OFFSET_Y), angle);
						Utils.print("-< parse >- create landscape");
					}
					// Only the four listed material names, compared case-insensitively, create a
					// waiting panda; any other name creates none.
					if (sTypeObject.equals("PANDA"))
					{
						if (sTypeMaterial.toUpperCase().equals("PANDANORMAL"))
							WaitingPanda.createWaitingPanda(PandaTypes.PANDANORMAL);
						else if (sTypeMaterial.toUpperCase().equals("PANDAACCELERATE"))
							WaitingPanda.createWaitingPanda(PandaTypes.PANDAACCELERATE);
						else if (sTypeMaterial.toUpperCase().equals("PANDAEXPLODE"))
							WaitingPanda.createWaitingPanda(PandaTypes.PANDAEXPLODE);
						else if (sTypeMaterial.toUpperCase().equals("PANDATRIPLE"))
							WaitingPanda.createWaitingPanda(PandaTypes.PANDATRIPLE);
						Utils.print("-< parse >- create panda");
					}
					if (sTypeObject.equals("OBSTACLE"))
					{
                        // The static flag reaches the obstacle through a static field on Obstacle,
                        // so it is set just before the create call and reset to false after it.
                        Obstacle.sstatic = isStatic;
						// Without a radius, the number of values picks the shape: 6 give a
						// triangle, 8 a four-point obstacle, and any other count creates nothing.
						// With a radius, only the first point is used, as the circle's center.
						if (sRadius.equals("")) {
							if (shape.length == 6){
								Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial), (int)(Float.parseFloat(shape[0])), (int)(Float.parseFloat(shape[1]) + OFFSET_Y),
                                        (int)(Float.parseFloat(shape[2])), (int)(Float.parseFloat(shape[3]) + OFFSET_Y), (int)(Float.parseFloat(shape[4])), (int)(Float.parseFloat(shape[5]) + OFFSET_Y), sImageName, angle);
								Utils.print("-< parse >- create triangle");
							}
							else if (shape.length == 8){
								if(sImageName.length() != 0){
									Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial), (int)(Float.parseFloat(shape[0])), (int)(Float.parseFloat(shape[1]) + OFFSET_Y),
                                            (int)(Float.parseFloat(shape[2])), (int)(Float.parseFloat(shape[3]) + OFFSET_Y), (int)(Float.parseFloat(shape[4])), (int)(Float.parseFloat(shape[5]) + OFFSET_Y),
                                            (int)(Float.parseFloat(shape[6])), (int)(Float.parseFloat(shape[7]) + OFFSET_Y), sImageName, angle);
									Utils.print("-< parse >- create obstacle 8 with image");
								}
								else {
									Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial), (int)(Float.parseFloat(shape[0])), (int)(Float.parseFloat(shape[1]) + OFFSET_Y),
                                            (int)(Float.parseFloat(shape[2])), (int)(Float.parseFloat(shape[3]) + OFFSET_Y), (int)(Float.parseFloat(shape[4])), (int)(Float.parseFloat(shape[5]) + OFFSET_Y),
                                            (int)(Float.parseFloat(shape[6])), (int)(Float.parseFloat(shape[7]) + OFFSET_Y));
									Utils.print("-< parse >- create obstacle 8 without image");
								}
							}
						}
						else {
							Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial), (int)(Float.parseFloat(shape[0])), (int)(Float.parseFloat(shape[1]) + OFFSET_Y), (int)(Float.parseFloat(sRadius)), sImageName);
							// Cleared after use so this circle's radius cannot reach a later
							// Shape.
							sRadius = "";
							Utils.print("-< parse >- create circle");
						}
						isStatic = false;
					}
					if (sTypeObject.equals("NINJAS"))
					{
						// An unmatched material leaves ninja at its previous value, 0 before any
						// match, and a ninja is still created with that value.
						if (sTypeMaterial.toUpperCase().equals("NINJANORMAL"))
							ninja = 4401;
						else if (sTypeMaterial.toUpperCase().equals("NINJASTRONG"))
							ninja = 4402;
						else if (sTypeMaterial.toUpperCase().equals("NINJAREINFORCED"))
							ninja = 4403;
						
						Ninja.createNinja(ninja, (int)Float.parseFloat(shape[0]), (int)(Float.parseFloat(shape[1]) + OFFSET_Y));
						Utils.print("-< parse >- create ninja");
					}
				}
			} catch (Exception e) {
				// Includes the scenario and level numbers so the failing resource can be
				// identified.
				Utils.log("!!! level parser error: scenario = " + owner.currentScenario + " / level = " + owner.currentLevel +  " / message = " + e.getMessage());
			}
		
		}
	}
}
