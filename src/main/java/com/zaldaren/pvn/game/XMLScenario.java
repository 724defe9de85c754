/*
 * Reads the scenario list and each scenario's level list from XML resources and publishes them to
 * GameParameters. loadFromXML first runs ScenarioHandler over /xml/scenarios.xml, which adds one
 * Scenario per scenario element and counts them. Then, for each scenario number i+1, it gives the
 * owner a fresh levels list, runs LevelHandler over /xml/scenario{i+1}.xml to fill it with
 * LevelCompleteStat entries, and attaches the list to the i-th Scenario. The handlers write
 * straight into the owner's fields, so these calls must run in this order.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class XMLScenario
{
	private int countScenarios;

	private int currentScenario;

	/**
	 * Filled by ScenarioHandler; its size and countScenarios grow together.
	 */
	private ArrayList scenarios;

	/**
	 * Replaced before each parseLevels call; LevelHandler appends to whichever list this holds at
	 * that moment.
	 */
	private ArrayList levels;

	public XMLScenario()
	{
		countScenarios = 0;
		currentScenario = 0;
	}

	public void loadFromXML()
	{
		countScenarios = 0;
		scenarios = new ArrayList();

		parseScenarios();

		// Scenario files are numbered from 1, so index i reads /xml/scenario{i+1}.xml. A missing
		// file leaves that scenario with an empty level list.
		for (int i = 0; i < countScenarios; i++)
		{
			levels = new ArrayList();
			parseLevels(i + 1);
			((Scenario) scenarios.get(i)).level = levels;
		}

		GameParameters.scenarios = scenarios;
		GameParameters.scenarios_size = countScenarios;

		// GameParameters.tutorials must have at least four entries.
		for (int i = 0; i < 4; i++)
		{
			GameParameters.tutorials[i] = 1;
		}

		System.out.println("!!!!! parse scenarios, size = " + countScenarios);
	}

	/**
	 * Errors print codes 11 to 14 and are not rethrown; scenarios added before a failure stay in
	 * the list.
	 */
	private void parseScenarios()
	{
		InputStream is = getClass().getResourceAsStream("/xml/scenarios.xml");
		if (is == null)
		{
			Utils.print("/xml/scenarios.xml" + " ----  not found!!");
			return;
		}

		ScenarioHandler sh = new ScenarioHandler(this);

		try
		{
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser saxParser = spf.newSAXParser();
			saxParser.parse(is, sh);
		}
		catch (ParserConfigurationException pce)
		{
			System.out.println("!!! parse error" + 11);
		}
		catch (org.xml.sax.SAXException se)
		{
			System.out.println("!!! parse error" + 12);
		}
		catch (java.io.IOException ie)
		{
			System.out.println("!!! parse error" + 13);
		}
		finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (java.io.IOException ioEx)
				{
					System.out.println("!!! parse error" + 14);
					return;
				}
			}
		}
	}

	/**
	 * currentScenario is set only for the handler's error message.
	 */
	private void parseLevels(int index)
	{
		currentScenario = index;

		InputStream is = getClass().getResourceAsStream("/xml/scenario" + index + ".xml");
		if (is == null)
		{
			Utils.print("/xml/scenario" + index + ".xml");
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
			System.out.println("!!! parse error");
		}
		catch (org.xml.sax.SAXException se)
		{
			System.out.println("!!! parse error");
		}
		catch (java.io.IOException ie)
		{
			System.out.println("!!! parse error");
		}
		finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (java.io.IOException ioEx)
				{
					System.out.println("!!! parse error");
					return;
				}
			}
		}
	}

	static class LevelHandler extends DefaultHandler
	{
		private final XMLScenario owner;

		private boolean startDocument;

		private boolean endDocument;

		LevelHandler(XMLScenario owner)
		{
			this.owner = owner;

			startDocument = false;
			endDocument = false;
		}

		public void startDocument()
		{
			startDocument = true;
		}

		public void endDocument()
		{
			endDocument = true;
		}

		/**
		 * Each level element adds one entry even if reading its attributes fails. Values parsed
		 * before the failure are kept and the rest stay at their defaults: a missing isOpen, for
		 * example, keeps everything except the name at false or 0.
		 */
		public void startElement(String uri, String name, String qName, Attributes atts)
		{
			if (!startDocument || endDocument)
				return;

			if (qName.equals("level"))
			{
				String namE = "";
				String open = "false";
				boolean isOpen = false;
				String complete = "false";
				boolean isComplete = false;
				int highscore = 0;
				int medal = 0;
				int pandaused = 0;
				int pandanotused = 0;
				int obstacles = 0;
				int ninjas = 0;
				long score = 0;
				try
				{
					namE = atts.getValue("name");
					open = atts.getValue("isOpen");
					if (open.equals("true"))
						isOpen = true;
					else
						isOpen = false;
					complete = atts.getValue("isComplete");
					if (complete.equals("true"))
						isComplete = true;
					else
						isComplete = false;
					highscore = Integer.parseInt(atts.getValue("hightscore"));
					medal = Integer.parseInt(atts.getValue("medal"));
					pandaused = Integer.parseInt(atts.getValue("pandaused"));
					pandanotused = Integer.parseInt(atts.getValue("pandanotused"));
					obstacles = Integer.parseInt(atts.getValue("obstacles"));
					ninjas = Integer.parseInt(atts.getValue("ninjas"));
					score = Long.parseLong(atts.getValue("score"));
				}
				catch (Exception e)
				{
					System.out.println("!!! level parser error: scenario = " + owner.currentScenario + " / element = "
							+ name + " / name = " + namE);
				}
				owner.levels.add(new LevelCompleteStat(namE, 0, 0, isOpen, isComplete, highscore, medal, pandaused,
						pandanotused, ninjas, obstacles, score));

			}
		}
	}

	static class ScenarioHandler extends DefaultHandler
	{
		private final XMLScenario owner;

		private boolean startDocument;

		private boolean endDocument;

		ScenarioHandler(XMLScenario owner)
		{
			this.owner = owner;

			startDocument = false;
			endDocument = false;
		}

		public void startDocument()
		{
			startDocument = true;
		}

		public void endDocument()
		{
			endDocument = true;
		}

		/**
		 * Adds a Scenario and counts it even when an attribute is missing or malformed, so
		 * countScenarios always equals the number of scenario elements read.
		 */
		public void startElement(String uri, String name, String qName, Attributes atts)
		{
			if (!startDocument || endDocument)
				return;

			if (qName.equals("scenario"))
			{
				String namE = "";
				String open = "false";
				boolean isOpen = false;
				int countLevels = 0;
				int levelsComplete = 0;
				int totalScore = 0;
				try
				{
					namE = atts.getValue("name");
					open = atts.getValue("isOpen");
					if (open.equals("true"))
						isOpen = true;
					else
						isOpen = false;
					countLevels = Integer.parseInt(atts.getValue("countLevels"));
					levelsComplete = Integer.parseInt(atts.getValue("levelsComplete"));
					totalScore = Integer.parseInt(atts.getValue("totalScore"));

				}
				catch (Exception e)
				{
					System.out.println("!!! scenario parser error: element = " + name + " / name = " + namE);
				}
				owner.scenarios.add(new Scenario(0, namE, isOpen, countLevels, totalScore, levelsComplete));
				owner.countScenarios += 1;
			}
		}
	}

}
