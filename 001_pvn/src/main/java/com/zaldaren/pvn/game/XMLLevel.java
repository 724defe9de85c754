/*
 * Loads one game level from an XML resource chosen by scenario and level number, building its
 * contents through static factories as SAX events arrive. loadLevel keeps one lazily created
 * XMLLevel, records the requested numbers on it, runs parseLevel, then stores zero-based indices
 * in GameParameters. A LevelHandler turns the Level element into world settings such as medal
 * thresholds, wind, center and background layers. It keeps each Object element's attributes in its
 * fields so that the Shape element after it can create a launcher, landscape, waiting panda,
 * obstacle or ninja from comma-separated points. Every y value read from points has OFFSET_Y
 * added.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.ninjas.Ninja;
import com.zaldaren.pvn.game.obstacles.GameLandscape;
import com.zaldaren.pvn.game.obstacles.Obstacle;
import com.zaldaren.pvn.game.obstacles.ObstacleTypes;
import com.zaldaren.pvn.game.pandas.PandaTypes;
import com.zaldaren.pvn.utils.Utils;

import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class XMLLevel
{
	private static XMLLevel parser;

	/**
	 * Added to each y value taken from a Shape's points; the constructor sets it to 20 again.
	 */
	private static int OFFSET_Y = 20;

	/**
	 * Numbers of the level being loaded; loadLevel sets them before parsing, and the handler uses
	 * them only in its log and error messages.
	 */
	private int currentScenario;

	private int currentLevel;

	private XMLLevel()
	{
		OFFSET_Y = 20;
		currentScenario = 0;
		currentLevel = 0;
	}

	/**
	 * The stored indices are zero-based, so scenario 2, level 3 gives indexCurrentScenario 1 and
	 * currentLevelInt 2. GameParameters is updated even when parseLevel found no resource and
	 * returned early.
	 */
	public static void loadLevel(int scenario, int level)
	{
		if (parser == null)
			parser = new XMLLevel();
		// Set before parsing so the handler, which reads them through owner, logs the right
		// numbers.
		parser.currentScenario = scenario;
		parser.currentLevel = level;
		parser.parseLevel(scenario, level);

		GameParameters.indexCurrentScenario = scenario - 1;
		GameParameters.currentLevelInt = level - 1;

		GameParameters.currentLevelStr = "" + level;

	}

	/**
	 * Scenario 1, level 4 reads /xml/scenario1_level4.xml. A missing resource only prints a
	 * message. Parser errors print codes 1 to 3 and are not rethrown, so objects created before a
	 * failure stay in the world.
	 */
	private void parseLevel(int scenario, int level)
	{

		InputStream is = getClass().getResourceAsStream("/xml/scenario" + scenario + "_level" + level + ".xml");
		if (is == null)
		{
			Utils.print("/xml/scenario" + scenario + "_level" + level + ".xml" + " ----  not found!!");
			return;
		}

		LevelHandler lh = new LevelHandler(this);
		try
		{
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser saxParser = spf.newSAXParser();
			saxParser.parse(is, lh);
		}
		catch (ParserConfigurationException pce)
		{
			System.out.println("!!! parse error" + 1);
		}
		catch (org.xml.sax.SAXException se)
		{
			System.out.println("!!! parse error" + 2);
		}
		catch (java.io.IOException ie)
		{
			System.out.println("!!! parse error" + 3);
		}
		finally
		{
			// The stream is closed whether or not parsing succeeded; a failed close prints code 4.
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (java.io.IOException ioEx)
				{
					System.out.println("!!! parse error" + 4);
					return;
				}
			}
		}
	}

	/**
	 * The s-prefixed fields carry an Object element's attributes over to the Shape element that
	 * follows it, so each Shape must come after its Object.
	 */
	static class LevelHandler extends DefaultHandler
	{
		private final XMLLevel owner;

		private boolean startDocument;

		private boolean endDocument;

		private String sFar;

		private String sMiddle;

		private String sFront;

		private String sTypeObject;

		private String sImageName;

		private String sTypeMaterial;

		private String sRadius;

		private String sAngle;

		boolean isStatic;

		private String sIsStatic;

		private int angle;

		private int radius;

		private String sGold;

		private String sSilver;

		private String sBronze;

		private String sWind;

		private String sCenter;

		private String points;

		private String[] shape;

		private final int PANDA = 0;

		private final int NINJA = 1;

		private final int LANDSCAPE = 2;

		private final int OBSTACLE = 3;

		/**
		 * An unrecognised ninja material leaves the code from the previous NINJAS object, or 0 for
		 * the first one.
		 */
		private int ninja;

		private int obstacle;

		LevelHandler(XMLLevel owner)
		{
			this.owner = owner;
			startDocument = false;
			endDocument = false;

		}

		public void startDocument()
		{
			startDocument = true;
			Utils.print("-< start parse >-" + " scenario = " + owner.currentScenario + " / level = "
					+ owner.currentLevel);
		}

		public void endDocument()
		{
			endDocument = true;
			Utils.print("-< end parse >-" + " scenario = " + owner.currentScenario + " / level = " + owner.currentLevel);
		}

		/**
		 * Elements before startDocument are ignored. An exception from one element, such as a
		 * missing attribute or a bad number, is caught and logged at the end, and parsing goes on
		 * with the next element.
		 */
		public void startElement(String uri, String name, String qName, Attributes atts)
		{
			if (!startDocument)
				return;

			// Matching uses the qualified name, because the local name can be empty when the
			// parser is not namespace-aware.
			name = qName;
			try
			{
				if (name.equals("Level"))
				{
					// A missing medal threshold defaults to 0. A value that is present but not
					// numeric throws, and the rest of this element is skipped.
					sGold = atts.getValue("gold");
					if (sGold == null)
						sGold = "0";
					MyWorld.gold = Integer.parseInt(sGold);

					sSilver = atts.getValue("silver");
					if (sSilver == null)
						sSilver = "0";
					MyWorld.silver = Integer.parseInt(sSilver);

					sBronze = atts.getValue("bronze");
					if (sBronze == null)
						sBronze = "0";
					MyWorld.bronze = Integer.parseInt(sBronze);

					sWind = atts.getValue("wind");
					// Only the exact string true enables wind; any other value, or no attribute at
					// all, turns it off.
					if ("true".equals(sWind))
					{
						MyWorld.wind = true;
					}
					else
					{
						MyWorld.wind = false;
					}

					// The default center is 700, and level_size adds half the screen width: with
					// an 800-pixel-wide screen that is 700 + 400 = 1100.
					sCenter = atts.getValue("center");
					if (sCenter == null)
						sCenter = "700";
					MyWorld.center = Integer.parseInt(sCenter);

					Camera.level_size = MyWorld.center + Application.screenWidth / 2;

					sFar = atts.getValue("layerfar");

					// A missing or unmatched layerfar name leaves the back layer unchanged.
					// layerfront below works the same way, but passes a number from 1 to 5 instead
					// of a texture.
					if (sFar != null)
					{
						if (sFar.equals("layerfar1"))
							MyWorld.background.setBackBackground(Textures.layerfar1);

						else if (sFar.equals("layerfar2"))
							MyWorld.background.setBackBackground(Textures.layerfar2);

						else if (sFar.equals("layerfar3"))
							MyWorld.background.setBackBackground(Textures.layerfar3);

						else if (sFar.equals("layerfar4"))
							MyWorld.background.setBackBackground(Textures.layerfar4);

						else if (sFar.equals("layerfar5"))
							MyWorld.background.setBackBackground(Textures.layerfar5);
					}

					sFront = atts.getValue("layerfront");

					if (sFront != null)
					{
						if (sFront.equals("layerfront1"))
							MyWorld.background.setFrontBackground(1);

						else if (sFront.equals("layerfront2"))
							MyWorld.background.setFrontBackground(2);

						else if (sFront.equals("layerfront3"))
							MyWorld.background.setFrontBackground(3);

						else if (sFront.equals("layerfront4"))
							MyWorld.background.setFrontBackground(4);

						else if (sFront.equals("layerfront5"))
							MyWorld.background.setFrontBackground(5);
					}

					Utils.print("-< parse >- parse background and scores");
				}

				if (name.equals("Object"))
				{

					// Attributes are only stored here; nothing is created until the Shape element
					// arrives.
					sTypeObject = atts.getValue("TypeDinamicalObjects");
					sTypeMaterial = atts.getValue("Typematerial");
					if (sTypeMaterial == null)
						sTypeMaterial = "";
					sImageName = atts.getValue("Image");

					// With no Image attribute the material name is used as the image name, so the
					// image is empty only when both attributes are missing.
					if (sImageName == null)
						sImageName = sTypeMaterial;
					sRadius = atts.getValue("Radius");
					if (sRadius == null)
						sRadius = "";
					sAngle = atts.getValue("Angle");
					// An Angle of 1.5708 gives 1.5708 * 180 / 3.1415925, about 90.
					if (sAngle == null)
						sAngle = "0";

					// radians to degrees
					angle = Utils.round(Float.parseFloat(sAngle) * 180f / 3.1415925f);

					sIsStatic = atts.getValue("IsStatic");
					if (sIsStatic == null)
						sIsStatic = "false";
					if (sIsStatic.equalsIgnoreCase("true"))
					{
						isStatic = true;
					}
					else
					{
						isStatic = false;
					}

					Utils.print("-< object parse >- type = " + sTypeObject);

				}

				// Points are x,y values separated by commas. A launcher or ninja uses the first 2,
				// a landscape uses 8, and an obstacle uses 6 or 8, or 2 plus Radius for a circle.
				// Pandas ignore the points.
				if (name.equals("Shape"))
				{
					shape = null;
					points = atts.getValue("points");
					shape = Utils.split(points, ',');

					if (sTypeObject.equals("LAUNCHER"))
					{
						Launcher.createNewLauncher(sImageName, (int) Float.parseFloat(shape[0]), (int) (Float
								.parseFloat(shape[1]) + OFFSET_Y));
						Utils.print("-< parse >- create main panda");
					}

					if (sTypeObject.equals("LANDSCAPE"))
					{

						GameLandscape.createLandscape((int) Float.parseFloat(shape[0]),
								(int) (Float.parseFloat(shape[1]) + OFFSET_Y), (int) Float.parseFloat(shape[2]), (int) (Float
										.parseFloat(shape[3]) + OFFSET_Y), (int) Float.parseFloat(shape[4]), (int) (Float
										.parseFloat(shape[5]) + OFFSET_Y), (int) Float.parseFloat(shape[6]), (int) (Float
										.parseFloat(shape[7]) + OFFSET_Y), angle);

						Utils.print("-< parse >- create landscape");
					}

					// An unrecognised panda material creates no panda, though the log line still
					// prints.
					if (sTypeObject.equals(("PANDA")))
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

					if (sTypeObject.equals(("OBSTACLE")))
					{
						Obstacle.sstatic = isStatic;

						// An empty Radius means a polygon: 6 values make a triangle and 8 a
						// four-point shape. Any other count creates nothing.
						if (sRadius.equals(""))
						{
							if (shape.length == 6)
							{
								Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial), (int) Float
										.parseFloat(shape[0]), (int) (Float.parseFloat(shape[1]) + OFFSET_Y),
										(int) Float.parseFloat(shape[2]), (int) (Float.parseFloat(shape[3]) + OFFSET_Y),
										(int) Float.parseFloat(shape[4]), (int) (Float.parseFloat(shape[5]) + OFFSET_Y),
										sImageName, angle);
								Utils.print("-< parse >- create triangle");
							}
							else if (shape.length == 8)
							{
								// An empty image name selects the overload without an image
								// argument.
								if (sImageName.length() != 0)
								{
									Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial), (int) Float
											.parseFloat(shape[0]), (int) (Float.parseFloat(shape[1]) + OFFSET_Y),
											(int) Float.parseFloat(shape[2]), (int) (Float.parseFloat(shape[3]) + OFFSET_Y),
											(int) Float.parseFloat(shape[4]), (int) (Float.parseFloat(shape[5]) + OFFSET_Y),
											(int) Float.parseFloat(shape[6]), (int) (Float.parseFloat(shape[7]) + OFFSET_Y),
											sImageName, angle);
									Utils.print("-< parse >- create obstacle 8 with image");
								}
								else
								{
									Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial), (int) Float
											.parseFloat(shape[0]), (int) (Float.parseFloat(shape[1]) + OFFSET_Y),
											(int) Float.parseFloat(shape[2]), (int) (Float.parseFloat(shape[3]) + OFFSET_Y),
											(int) Float.parseFloat(shape[4]), (int) (Float.parseFloat(shape[5]) + OFFSET_Y),
											(int) Float.parseFloat(shape[6]), (int) (Float.parseFloat(shape[7]) + OFFSET_Y));
									Utils.print("-< parse >- create obstacle 8 without image");
								}

							}
						}
						else
						{
							Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial),
									(int) Float.parseFloat(shape[0]),
									(int) (Float.parseFloat(shape[1]) + OFFSET_Y),
									(int) Float.parseFloat(sRadius));
							// Cleared after the circle is created; the next Object element also
							// resets it.
							sRadius = "";
							Utils.print("-< parse >- create circle");
						}
						isStatic = false;
					}

					if (sTypeObject.equals("NINJAS"))
					{
						if (sTypeMaterial.toUpperCase().equals("NINJANORMAL"))
							ninja = 4401;
						else if (sTypeMaterial.toUpperCase().equals("NINJASTRONG"))
							ninja = 4402;
						else if (sTypeMaterial.toUpperCase().equals("NINJAREINFORCED"))
							ninja = 4403;

						Ninja.createNinja(ninja, (int) Float.parseFloat(shape[0]),
								(int) (Float.parseFloat(shape[1]) + OFFSET_Y));
						Utils.print("-< parse >- create ninja");

					}

				}

			}
			catch (Exception e)
			{
				System.out.println("!!! level parser error: scenario = " + owner.currentScenario + " / level = "
						+ owner.currentLevel + " / message = " + e.getMessage());
			}

		}
	}

}
