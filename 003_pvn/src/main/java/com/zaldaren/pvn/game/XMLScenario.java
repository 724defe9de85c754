/*
 * Builds the game's scenario list and each scenario's level progress from bundled XML and
 * publishes them in GameParameters. loadFromXML first parses /xml/scenarios.xml, where
 * ScenarioHandler adds a Scenario for each scenario element and counts it. Only then can it read
 * /xml/scenario1.xml through /xml/scenarioN.xml, where LevelHandler adds a LevelCompleteStat for
 * each level element to the current levels list. That list is replaced before each file and
 * attached to the matching Scenario, so the order of scenario elements decides which level file
 * each Scenario receives.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLScenario {
    private int countScenarios = 0;
	private int currentScenario = 0;
	private ArrayList scenarios;
	private ArrayList levels;

    /**
     * parseScenarios must run first because countScenarios bounds the loop; calling this again
     * rebuilds everything from scratch.
     */
    public void loadFromXML() {
        countScenarios = 0;
		scenarios = new ArrayList();
		parseScenarios();
		for(int i=0; i<countScenarios; i++){
			// A new list for each scenario, because LevelHandler adds to whichever list
			// owner.levels refers to at the time.
			levels = new ArrayList();
			parseLevels(i + 1);
			((Scenario)scenarios.get(i)).level = levels;
		}
		GameParameters.scenarios = scenarios;
		GameParameters.scenarios_size = countScenarios;
        // All four tutorial flags are set to 1 on every load.
        for(int i = 0; i < 4; i++){
            GameParameters.tutorials[i] = 1;
        }

		Utils.log("!!!!! parse scenarios, size = " + countScenarios);
        
    }

	private void parseScenarios() {
		// A missing file is only reported, which leaves countScenarios at 0 so no level files are
		// read.
		InputStream is = this.getClass().getResourceAsStream("/xml/scenarios.xml");
		if (is == null) {
			Utils.print("/xml/scenarios.xml" + " ----  not found!!");
			return;
		}
		ScenarioHandler sh = new ScenarioHandler(this);
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
		    SAXParser p = spf.newSAXParser();
			p.parse(is, sh);
		} catch (ParserConfigurationException e) {
			Utils.log("!!! parse error11");
		} catch (SAXException se) {
			Utils.log("!!! parse error12");
		} catch (IOException ie) {
			Utils.log("!!! parse error13");
		} finally {
			try { if (is != null) is.close(); } catch (IOException e) {
				Utils.log("!!! parse error14");
			}
		}
	}

	private void parseLevels(int index) {
		// Kept only for the level handler's error log.
		currentScenario = index;
		
		InputStream is = this.getClass().getResourceAsStream("/xml/scenario" + index + ".xml");
		// A missing file leaves that scenario with an empty level list.
		if (is == null) {
			Utils.print("/xml/scenario" + index + ".xml");
			return;
		}
		LevelHandler lh = new LevelHandler(this);
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
		    SAXParser p = spf.newSAXParser();
			p.parse(is, lh);
		} catch (ParserConfigurationException e) {
			Utils.log("!!! parse error");
		} catch (SAXException se) {
			Utils.log("!!! parse error");
		} catch (IOException ie) {
			Utils.log("!!! parse error");
		} finally {
			try { if (is != null) is.close(); } catch (IOException e) {
				Utils.log("!!! parse error");
			}
		}
	}

	static class ScenarioHandler extends DefaultHandler {
		private boolean startDocument;
		private boolean endDocument;
		private final XMLScenario owner;
        
		ScenarioHandler(XMLScenario scenario) {
			owner = scenario;
            startDocument = false;
			endDocument = false;
		}

		@Override
		public void startDocument() {
			startDocument = true;
		}

		@Override
		public void endDocument() {
			endDocument = true;
		}

		@Override
		public void startElement(String uri, String name, String qName, Attributes atts) {
			// Only scenario elements met between the document start and end callbacks are counted.
			if (startDocument && !endDocument && qName.equals("scenario")) {
				String namE = "";
				String open = "false";
				boolean isOpen = false;
				int countLevels = 0;
				int levelsComplete = 0;
				int totalScore = 0;
				// Attributes are read in order, so a failure keeps what was read before it and
				// defaults for the rest. A missing isOpen throws at open.equals and keeps only the
				// name; a missing countLevels leaves all three numbers at 0. The scenario is still
				// added and counted.
				try {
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
				catch (Exception ex) {
					Utils.log("!!! scenario parser error: element = " + name + " / name = " + namE);
				}
				owner.scenarios.add(new Scenario(0, namE, isOpen, countLevels, totalScore, levelsComplete));
				++owner.countScenarios;
			}
		}
	}

    static class LevelHandler extends DefaultHandler {
        private boolean startDocument;
		private boolean endDocument;
		private final XMLScenario owner;
        
		LevelHandler(XMLScenario scenario) {
			owner = scenario;
            startDocument = false;
			endDocument = false;
		}

		@Override
		public void startDocument() {
			startDocument = true;
		}

		@Override
		public void endDocument() {
			endDocument = true;
		}

		@Override
		public void startElement(String uri, String name, String qName, Attributes atts) {
			if (startDocument && !endDocument && qName.equals("level")) {
				String namE = "";
				String open = "false";
				boolean isOpen = false;
				String complete = "false";
				boolean isComplete = false;
				int highscore = 0;
				String medal = "no";
				int pandaused = 0;
				int pandanotused = 0;
				int obstacles = 0;
				int ninjas = 0;
				long score = 0;
				// Same partial-defaults rule as for scenarios, and the level entry is added even
				// if an attribute is missing or malformed. The high score comes from the attribute
				// spelled hightscore.
				try {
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
					medal = atts.getValue("medal");
					pandaused = Integer.parseInt(atts.getValue("pandaused"));
					pandanotused = Integer.parseInt(atts.getValue("pandanotused"));
					obstacles = Integer.parseInt(atts.getValue("obstacles"));
					ninjas = Integer.parseInt(atts.getValue("ninjas"));
					score = Long.parseLong(atts.getValue("score"));
				}
				catch (Exception ex) {
					Utils.log("!!! level parser error: scenario = " + owner.currentScenario + " / element = " + name + " / name = " + namE);
				}
                owner.levels.add(new LevelCompleteStat(namE, 0, 0, isOpen, isComplete, highscore, medal, pandaused, pandanotused, ninjas, obstacles, score));
			}
		}
    }
}
