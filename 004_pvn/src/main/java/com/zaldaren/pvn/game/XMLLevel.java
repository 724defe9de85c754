/*
 * Loads one level from a classpath XML resource named by its scenario and level numbers, and
 * builds the game world from it with a streaming SAX parse. loadLevel reuses one shared instance,
 * records the numbers, parses, then stores zero-based copies in GameParameters. The nested handler
 * acts only on start tags. A Level element sets medal scores, wind, the world centre, the camera
 * extent and backgrounds. Each Object element stores its attributes in handler fields, and the
 * Shape element after it reads the points and calls the factory for that object type, so an Object
 * must come before its Shape. An exception inside one element is logged and parsing goes on with
 * the next element.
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

    /**
     * Starts at 20, but the private constructor sets it to 40 before any handler exists, so every
     * parsed y coordinate gets 40 added.
     */
    private static int OFFSET_Y = 20;
    /**
     * The one instance, created lazily by loadLevel and reused for every later level.
     */
    private static XMLLevel parser = null;
    /**
     * The 1-based scenario and level being parsed; the handler reads them only for its log lines.
     */
    private int currentScenario = 0;
    private int currentLevel = 0;

    /**
     * Private, so instances come only from loadLevel.
     */
    private XMLLevel() {
        OFFSET_Y = 40;
    }

    /**
     * Scenario and level are 1-based: for scenario 2, level 3 it reads /xml/scenario2_level3.xml
     * and sets indexCurrentScenario 1, currentLevelInt 2 and currentLevelStr "3".
     */
    public static void loadLevel(int scenario, int level) {
        if (parser == null) {
            parser = new XMLLevel();
        }
        parser.currentScenario = scenario;
        parser.currentLevel = level;
        // Parsing runs to completion before GameParameters is written, and the parameters are set
        // even when the resource is missing or the parse failed.
        parser.parseLevel(scenario, level);
        GameParameters.indexCurrentScenario = scenario - 1;
        GameParameters.currentLevelInt = level - 1;
        GameParameters.currentLevelStr = new StringBuffer().append("").append(level).toString();
    }

    /**
     * The path is absolute from the classpath root, built from the two numbers.
     */
    private void parseLevel(int scenario, int level) {
        InputStream is = getClass().getResourceAsStream(
                "/xml/scenario" + scenario + "_level" + level + ".xml");
        // A missing level is only printed; nothing is built and the caller gets no signal.
        if (is == null) {
            Utils.print("/xml/scenario" + scenario + "_level" + level
                    + ".xml ----  not found!!");
            return;
        }
        /**
         *  Получить экземпляр фабрики парсера.
         *  Получить парсер из фабрики.
         */
        SAXParserFactory factory = null;
        // This local SAX parser shadows the static field of the same name.
        SAXParser parser = null;
        // The handler keeps this instance only to put the scenario and level into its messages.
        LevelHandler lh = new LevelHandler(this);
        try {
            factory = SAXParserFactory.newInstance();
            parser = factory.newSAXParser();
            // Calls the handler for each element in document order and returns once the whole
            // stream is read.
            parser.parse(is, lh);
        }
        catch(ParserConfigurationException e) {
            Utils.log("!!! parse error1");
        }
        catch(SAXException e) {
            Utils.log("!!! parse error2");
        }
        catch(IOException e) {
            Utils.log("!!! parse error3");
        }
        finally{
            // The stream is closed on both success and failure.
            if(is != null){
                try {
                    is.close();
                }
                catch (IOException ioe) {
                    Utils.log("!!! parse error4");
                }
            }
        }
    }

    /**
     * Carries the attributes of the latest Object element in fields until its Shape element
     * arrives. Nothing clears them between objects, so an attribute missing from one Object may
     * fall back to its default or to the previous value, depending on the field.
     */
    static class LevelHandler extends DefaultHandler {

        /**
         * Set by startDocument; startElement ignores every element until it is true.
         */
        private boolean startDocument = false;
        private boolean endDocument = false;
        private final int PANDA;
        private final int NINJA;
        private final int LANDSCAPE;
        private final int OBSTACLE;
        /**
         * Raw attribute strings, overwritten by each Level or Object element.
         */
        private String sFar, sMiddle, sFront, sGold, sSilver, sBronze, sWind, sTypeObject, sImageName, sTypeMaterial, sRadius, sAngle;
        private String sIsStatic;
        /**
         * Rotation in whole degrees, converted from the Object's Angle attribute.
         */
        private int angle, radius;
        /**
         * Ninja type code picked from Typematerial; it keeps its previous value when the material
         * is not recognised.
         */
        private int ninja, obstacle;
        boolean isStatic;
        /**
         * Alternating x and y coordinate strings from the latest Shape's points.
         */
        private String shape[];
        private String points, sCenter;

        /**
         * Ссылка на объект {@link com.zaldaren.pvn.game.XMLLevel}
         */
        private final XMLLevel xmlLevel;

        LevelHandler(XMLLevel parser) {
            this.xmlLevel = parser;
            this.startDocument = false;
            this.endDocument = false;
            this.PANDA = 0;
            this.NINJA = 1;
            this.LANDSCAPE = 2;
            this.OBSTACLE = 3;
        }

        /**
         * Receive notification of the beginning of the document.
         *
         * @see org.xml.sax.ContentHandler#startDocument
         */
        public void startDocument() {
            // Opens the gate in startElement, so later elements are processed.
            this.startDocument = true;
            Utils.print("-< start parse >- scenario = " + xmlLevel.currentScenario
                    + " / level = " + xmlLevel.currentLevel);
        }

        /**
         * Receive notification of the end of the document.
         *
         * @see org.xml.sax.ContentHandler#endDocument
         */
        public void endDocument() {
            this.endDocument = true;
            Utils.print("-< end parse >- scenario = " + xmlLevel.currentScenario
                    + " / level = " + xmlLevel.currentLevel);
        }

        /**
         * Receive notification of the beginning of an element.
         *
         * @param uri   The Namespace URI, or the empty string if the
         *              element has no Namespace URI or if Namespace
         *              processing is not being performed.
         * @param name  The local name (without prefix), or the
         *              empty string if Namespace processing is not being
         *              performed.
         * @param qname The qualified name (with prefix), or the
         *              empty string if qualified names are not available.
         * @param atts  The attributes attached to the element.  If
         *              there are no attributes, it shall be an empty
         *              Attributes object.
         * @see org.xml.sax.ContentHandler#startElement
         */
        public void startElement(String uri, String name, String qname, Attributes atts) {
            if (!this.startDocument) {
                return;
            }
            // The qualified name is used because a default SAXParserFactory is not namespace
            // aware, and the local name is then empty.
            name = qname;
            // A NumberFormatException, NullPointerException or ArrayIndexOutOfBoundsException from
            // bad attributes is caught below, and only the rest of this element is skipped.
            try {
                if (name.equals("Level")) {
                    // Missing medal thresholds default to "0". A non-numeric value throws and
                    // skips the wind, centre and background settings that follow.
                    this.sGold = atts.getValue("gold");
                    if (this.sGold == null) {
                        this.sGold = "0";
                    }
                    MyWorld.gold = Integer.parseInt(this.sGold);
                    this.sSilver = atts.getValue("silver");
                    if (this.sSilver == null) {
                        this.sSilver = "0";
                    }
                    MyWorld.silver = Integer.parseInt(this.sSilver);
                    this.sBronze = atts.getValue("bronze");
                    if (this.sBronze == null) {
                        this.sBronze = "0";
                    }
                    MyWorld.bronze = Integer.parseInt(this.sBronze);
                    this.sWind = atts.getValue("wind");
                    // Only the exact lowercase "true" turns wind on; a missing or other value
                    // turns it off.
                    if ("true".equals(this.sWind)) {
                        MyWorld.wind = true;
                    } else {
                        MyWorld.wind = false;
                    }
                    this.sCenter = atts.getValue("center");
                    if (this.sCenter == null) {
                        // The default world centre is 700.
                        this.sCenter = "700";
                    }
                    MyWorld.center = Integer.parseInt(this.sCenter);
                    // Camera extent is the centre plus half the screen width; for example, centre
                    // 700 on a 480-wide screen gives 940.
                    Camera.level_size = MyWorld.center + Application.screenWidth/2;

                    this.sFar = atts.getValue("layerfar");
                    // Unknown or missing layer names leave the current background unchanged.
                    if (this.sFar != null) {
                        if (this.sFar.equals("layerfar1")) {
                            MyWorld.background.setBackBackground(Textures.layerfar1);
                        } else if (this.sFar.equals("layerfar2")) {
                            MyWorld.background.setBackBackground(Textures.layerfar2);
                        }
                    }

                    this.sFront = atts.getValue("layerfront");
                    if (this.sFront != null) {
                        if (this.sFront.equals("layerfront1")) {
                            MyWorld.background.setFrontBackground(Textures.layerfront1);
                        } else if (this.sFront.equals("layerfront2")) {
                            MyWorld.background.setFrontBackground(Textures.layerfront2);
                        }
                    }
                    Utils.print("-< parse >- parse background and scores");
                }
                // An Object creates nothing by itself; it only records the attributes its Shape
                // will use.
                if (name.equals("Object")) {
                    this.sTypeObject = atts.getValue("TypeDinamicalObjects");
                    this.sTypeMaterial = atts.getValue("Typematerial");
                    if (this.sTypeMaterial == null) {
                        // An empty string instead of null lets the later toUpperCase and equals
                        // calls run, and it also serves as the image fallback.
                        this.sTypeMaterial = "";
                    }
                    this.sImageName = atts.getValue("Image");
                    if (this.sImageName == null) {
                        // The image name falls back to the material. If both are missing it
                        // becomes empty, which the 8-point obstacle branch treats as no image.
                        this.sImageName = this.sTypeMaterial;
                    }
                    this.sRadius = atts.getValue("Radius");
                    if (this.sRadius == null) {
                        // An empty radius marks a polygon obstacle; any other value makes a
                        // circle.
                        this.sRadius = "";
                    }
                    this.sAngle =  atts.getValue("Angle");
                    if (this.sAngle == null) {
                        this.sAngle = "0";
                    }
                    // Angle is read as radians and turned into degrees before rounding; for
                    // example, 1.5708 gives about 90.
                    this.angle = Utils.round(Float.parseFloat(this.sAngle)*180/3.1415925f);

                    this.sIsStatic = atts.getValue("IsStatic");
                    if(this.sIsStatic == null)
                    {
                        this.sIsStatic = "false";
                    }
                    // Unlike wind, this check ignores case.
                    if(this.sIsStatic.equalsIgnoreCase("true"))
                    {
                        this.isStatic = true; 
                    }
                    else
                    {
                        this.isStatic = false;
                    }
                    
                    Utils.print("-< object parse >- type = " + this.sTypeObject);
                }
                // Uses the attributes of the last Object. A Shape before any Object leaves
                // sTypeObject null, and the NullPointerException is caught and logged.
                if (name.equals("Shape")) {
                    this.shape = null;
                    this.points = atts.getValue("points");
                    // Every x is truncated to int by the casts below, and every y gets OFFSET_Y
                    // added before truncation.
                    this.shape = Utils.split(this.points, ',');
                    // A launcher uses only the first point.
                    if (this.sTypeObject.equals("LAUNCHER")) {
                        Launcher.createNewLauncher(this.sImageName,
                                (int) Float.parseFloat(this.shape[0]),
                                (int) (Float.parseFloat(this.shape[1]) + OFFSET_Y));
                        Utils.print("-< parse >- create main panda");
                    }
                    // A landscape needs at least 8 values (four corners); fewer throws
                    // ArrayIndexOutOfBoundsException, which is caught and logged.
                    if (this.sTypeObject.equals("LANDSCAPE")) {
                        GameLandscape.createLandscape(
                                (int) Float.parseFloat(this.shape[0]),
                                (int) (
                                        Float.parseFloat(this.shape[1]) + OFFSET_Y),
                                (int) Float.parseFloat(this.shape[2]),
                                (int) (
                                        Float.parseFloat(this.shape[3]) + OFFSET_Y),
                                (int) Float.parseFloat(this.shape[4]),
                                (int) (
                                        Float.parseFloat(this.shape[5]) + OFFSET_Y),
                                (int) Float.parseFloat(this.shape[6]),
                                (int) (
                                        Float.parseFloat(this.shape[7]) + OFFSET_Y),
                                this.angle);
                        Utils.print("-< parse >- create landscape");
                    }
                    if (this.sTypeObject.equals("PANDA")) {
                        // An unrecognised panda material creates nothing, but the message below is
                        // still printed.
                        if (this.sTypeMaterial.toUpperCase().equals("PANDANORMAL")) {
                            WaitingPanda.createWaitingPanda(PandaTypes.PANDANORMAL);
                        }
                        else if (this.sTypeMaterial.toUpperCase().equals("PANDAACCELERATE")) {
                            WaitingPanda.createWaitingPanda(PandaTypes.PANDAACCELERATE);
                        }
                        else if (this.sTypeMaterial.toUpperCase().equals("PANDAEXPLODE")) {
                            WaitingPanda.createWaitingPanda(PandaTypes.PANDAEXPLODE);
                        }
                        else if (this.sTypeMaterial.toUpperCase().equals("PANDATRIPLE")) {
                            WaitingPanda.createWaitingPanda(PandaTypes.PANDATRIPLE);
                        }
                        Utils.print("-< parse >- create panda");
                    }
                    // The point count picks the obstacle kind: a non-empty Radius makes a circle,
                    // 6 values a triangle, and 8 values a quadrilateral. Any other count creates
                    // nothing.
                    if (this.sTypeObject.equals("OBSTACLE")) 
                    {
                        // Written to a shared static field before any createObstacle call for this
                        // object.
                        Obstacle.sstatic = this.isStatic;
                        if (this.sRadius.equals("")) 
                        {
                            if (this.shape.length == 6) 
                            {
                                Obstacle.createObstacle(ObstacleTypes.getType(this.sTypeMaterial),
                                        (int) Float.parseFloat(this.shape[0]),
                                        (int) (Float.parseFloat(this.shape[1]) + OFFSET_Y),
                                        (int) Float.parseFloat(this.shape[2]),
                                        (int) (Float.parseFloat(this.shape[3]) + OFFSET_Y),
                                        (int) Float.parseFloat(this.shape[4]),
                                        (int) (Float.parseFloat(this.shape[5]) + OFFSET_Y),
                                        this.sImageName,
                                        this.angle);
                                Utils.print("-< parse >- create triangle");
                            } 
                            else if (this.shape.length == 8) 
                            {
                                // A non-empty image picks the overload that also takes the image
                                // name and angle; the other call passes neither.
                                if(this.sImageName.length() != 0)
                                {
                                    Obstacle.createObstacle(ObstacleTypes.getType(this.sTypeMaterial),
                                            (int) Float.parseFloat(this.shape[0]),
                                            (int) (Float.parseFloat(this.shape[1]) + OFFSET_Y),
                                            (int) Float.parseFloat(this.shape[2]),
                                            (int) (Float.parseFloat(this.shape[3]) + OFFSET_Y),
                                            (int) Float.parseFloat(this.shape[4]),
                                            (int) (Float.parseFloat(this.shape[5]) + OFFSET_Y),
                                            (int) Float.parseFloat(this.shape[6]),
                                            (int) (Float.parseFloat(this.shape[7]) + OFFSET_Y),
                                            this.sImageName,
                                            this.angle);
                                    Utils.print("-< parse >- create obstacle 8 with image");
                                }
                                else
                                {
                                    Obstacle.createObstacle(ObstacleTypes.getType(this.sTypeMaterial),
                                            (int) Float.parseFloat(this.shape[0]),
                                            (int) (Float.parseFloat(this.shape[1]) + OFFSET_Y),
                                            (int) Float.parseFloat(this.shape[2]),
                                            (int) (Float.parseFloat(this.shape[3]) + OFFSET_Y),
                                            (int) Float.parseFloat(this.shape[4]),
                                            (int) (Float.parseFloat(this.shape[5]) + OFFSET_Y),
                                            (int) Float.parseFloat(this.shape[6]),
                                            (int) (Float.parseFloat(this.shape[7]) + OFFSET_Y));
                                    Utils.print("-< parse >- create obstacle 8 without image");
                                }
                            }
                        } else {
                            // A circle takes its centre from the first point and the radius
                            // truncated to int; the angle is not passed.
                            Obstacle.createObstacle(ObstacleTypes.getType(this.sTypeMaterial),
                                    (int) Float.parseFloat(this.shape[0]),
                                    (int) (Float.parseFloat(this.shape[1]) + OFFSET_Y),
                                    (int) Float.parseFloat(this.sRadius),
                                    this.sImageName);
                            // Cleared so that a further Shape under the same Object is built as a
                            // polygon.
                            this.sRadius = "";
                            Utils.print("-< parse >- create circle");
                        }
                        // Reset so that a later Shape without a new Object is not static.
                        this.isStatic = false;
                    }
                    if (this.sTypeObject.equals("NINJAS")) 
                    {
                        // Maps the material to codes 4401 to 4403. An unknown material keeps the
                        // earlier code (0 at first), yet createNinja is still called.
                        if (this.sTypeMaterial.toUpperCase().equals("NINJANORMAL")) {
                            this.ninja = 4401;
                        } else if (this.sTypeMaterial.toUpperCase().equals("NINJASTRONG")) {
                            this.ninja = 4402;
                        } else if (this.sTypeMaterial.toUpperCase().equals("NINJAREINFORCED")) {
                            this.ninja = 4403;
                        }
                        // The ninja is placed at the first point.
                        Ninja.createNinja(ninja,
                                (int) Float.parseFloat(this.shape[0]),
                                (int) (Float.parseFloat(this.shape[1]) + OFFSET_Y));
                        Utils.print("-< parse >- create ninja");
                    }
                }
            } catch (Exception e) {
                // Logs the exception message with the level and continues with the next element.
                Utils.log("!!! level parser error: scenario = " + xmlLevel.currentScenario
                        + " / level = " + xmlLevel.currentLevel
                        + " / message = " + e.getMessage());
            }
        }
    }
}
