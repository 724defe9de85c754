/*
 * Loads one level from an XML resource on the classpath and builds its game objects through static
 * factory calls while the document is being parsed. loadLevel lazily creates a single shared
 * instance, records the scenario and level, parses synchronously with SAX, then stores zero-based
 * indices in GameParameters. LevelHandler sets world, score, camera and background settings from
 * the Level element. Each Object element only stores attributes in handler fields, and the Shape
 * element after it reads those fields to create the object, so an Object must come before its
 * Shape. Parse failures are logged and never thrown to the caller.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.ninjas.Ninja;
import com.zaldaren.pvn.game.obstacles.GameLandscape;
import com.zaldaren.pvn.game.obstacles.Obstacle;
import com.zaldaren.pvn.game.obstacles.ObstacleTypes;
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
     * Added to every y coordinate read from a Shape; it is static so the nested static handler can
     * read and reset it, and each Level element overwrites the constructor's value.
     */
    private static int OFFSET_Y;

    /**
     * Created on the first loadLevel call and reused for every later call.
     */
    private static XMLLevel parser=null;
    
    private XMLLevel(){ 
        OFFSET_Y = Consts.OFFSET_Y;
    }
    
    /**
     * Indices are one-based in the resource name and zero-based in GameParameters; for example
     * loadLevel(2, 3) reads /xml/scenario2_level3.xml and sets indexCurrentScenario 1,
     * currentLevelInt 2 and currentLevelStr "3". GameParameters is updated even when the resource
     * is missing or parsing fails, because parseLevel only logs.
     */
    public static void loadLevel(int indexScenario, int indexLevel){
        if (parser==null){
            parser=new XMLLevel();
        }
        // Stored before parsing so the handler can read them through owner for its log lines and
        // for the scenario 6 offset rule.
        parser.currentScenario=indexScenario;
        parser.currentLevel=indexLevel;
        parser.parseLevel(indexScenario, indexLevel);
        GameParameters.indexCurrentScenario = indexScenario - 1;
        GameParameters.currentLevelInt = indexLevel - 1;
        GameParameters.currentLevelStr = ""+(indexLevel);
    }
    
    /**
     * Objects are created during parsing, so if an error stops the parse, the objects built from
     * earlier elements remain.
     */
    private void parseLevel(int indexScenario, int indexLevel){
        InputStream is;
        is = getClass().getResourceAsStream("/xml/scenario"+indexScenario+"_level"+indexLevel+".xml");
        // With no matching resource, nothing is created and the previous level's settings stay as
        // they were.
        if (is==null) {
            Utils.log("/xml/scenario"+indexScenario+"_level"+indexLevel+".xml ----  not found!!");
            return;
        }
        // A new handler for each parse makes its carried-over fields start empty.
        LevelHandler lh = new LevelHandler(this);
        
        SAXParser parser;
        try {
            parser = SAXParserFactory.newInstance().newSAXParser();
            parser.parse(is, lh);
        } catch (ParserConfigurationException e) {
            Utils.log("!!! parse error1");
        } catch (SAXException e) {
            Utils.log("!!! parse error2");
        } catch (IOException e) {
            Utils.log("!!! parse error3");
        } finally {
            if (is!=null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Utils.log("!!! parse error4");
                }
            }
        }
    }
    
    
    static class LevelHandler extends DefaultHandler{
        
        private boolean startDocument=false;
        private boolean endDocument=false;
        
        private final int PANDA =0;
        private final int NINJA =1;
        private final int LANDSCAPE =2;
        private final int OBSTACLE =3;
        
        private final XMLLevel owner;
        
        LevelHandler(XMLLevel owner){
            this.owner=owner;
        }
        
        public void startDocument(){
            startDocument = true; 
            Utils.log("-< start parse >- scenario = "+owner.currentScenario+" / level = "+owner.currentLevel);
        }
        
        public void endDocument(){ 
            endDocument = true; 
            Utils.log("-< end parse >- scenario = "+owner.currentScenario+" / level = "+owner.currentLevel);
        }
        
        /**
         * qName is used as the element name because a SAX parser that is not namespace-aware,
         * which is the factory default, may pass an empty local name.
         */
        public void startElement(String uri, String name, String qName, Attributes atts){
            
            // Elements are ignored until startDocument has set this flag.
            if(!startDocument) return;
            
            name=qName;
            
            // Any exception here, such as a bad number, a missing attribute or too few points, is
            // caught below and logged, and parsing continues with the next element.
            try {
                
                if (name.equals("Level")){
                    sWidth=atts.getValue("width");
                    // A missing width or height falls back to the screen size; height is then used
                    // for the scenario 6 offset.
                    if (sWidth==null) width = Application.screenWidth;
                    else width = Integer.parseInt(sWidth);
                    sHeight=atts.getValue("height");
                    if (sHeight==null) height = Application.screenHeight;
                    else height = Integer.parseInt(sHeight);
                    
                    sGold=atts.getValue("gold");
                    // A missing medal score defaults to 0.
                    if(sGold==null) sGold = "0";
                    MyWorld.gold = Integer.parseInt(sGold);
                    sSilver=atts.getValue("silver");
                    if(sSilver==null) sSilver = "0";
                    MyWorld.silver=Integer.parseInt(sSilver);
                    sBronze=atts.getValue("bronze");
                    if(sBronze==null) sBronze = "0";
                    MyWorld.bronze=Integer.parseInt(sBronze);
                    
                    sWind=atts.getValue("wind");
                    // Only the exact lowercase "true" turns wind on; any other value or a missing
                    // attribute turns it off.
                    if ("true".equals(sWind)) MyWorld.wind=true;
                    else MyWorld.wind=false;
                    
                    sCenter=atts.getValue("center");
                    // A missing center defaults to 700.
                    if (sCenter==null) sCenter = "700";
                    MyWorld.center=Integer.parseInt(sCenter);
                    
                    // With center 700 and a screen 800 wide, the camera's level size is 700 + 400
                    // = 1100.
                    Camera.level_size = MyWorld.center+Application.screenWidth/2;
                     
                    // Scenario 6 aligns the level to the bottom of the screen; with screen height
                    // 480 and level height 400, OFFSET_Y = 480 - 400 - 20 = 60. All other
                    // scenarios use 20.
                    if (owner.currentScenario==6)
                        OFFSET_Y=Application.screenHeight-height-20;
                    else
                        OFFSET_Y=20;
                    
                    // A value outside layerfar1 to layerfar6, or a missing attribute, leaves the
                    // far background unchanged.
                    sFar=atts.getValue("layerfar");
                    if(sFar!=null){
                        if (sFar.equals("layerfar1")){
                            MyWorld.background.setBackBackground(Textures.layerfar1);
                        }else if(sFar.equals("layerfar2")){
                            MyWorld.background.setBackBackground(Textures.layerfar2);
                        }else if(sFar.equals("layerfar3")){
                            MyWorld.background.setBackBackground(Textures.layerfar3);
                        }else if(sFar.equals("layerfar4")){
                            MyWorld.background.setBackBackground(Textures.layerfar4);
                        }else if(sFar.equals("layerfar5")){
                            MyWorld.background.setBackBackground(Textures.layerfar5);
                        }else if(sFar.equals("layerfar6")){
                            MyWorld.background.setBackBackground(Textures.layerfar6);
                        }
                    }
                
                    // layerfrontN is passed on as the integer N; unknown values change nothing.
                    sFront=atts.getValue("layerfront");
                    if(sFront!=null){
                        if (sFront.equals("layerfront1")){
                            MyWorld.background.setFrontBackground(1);
                        }else if(sFront.equals("layerfront2")){
                            MyWorld.background.setFrontBackground(2);
                        }else if(sFront.equals("layerfront3")){
                            MyWorld.background.setFrontBackground(3);
                        }else if(sFront.equals("layerfront4")){
                            MyWorld.background.setFrontBackground(4);
                        }else if(sFront.equals("layerfront5")){
                            MyWorld.background.setFrontBackground(5);
                        }else if(sFront.equals("layerfront6")){
                            MyWorld.background.setFrontBackground(6);
                        }
                    }
                    Utils.log("-< parse >- parse background and scores");
                }

                // Nothing is created here; the stored values are used by the Shape element that
                // follows.
                if (name.equals("Object"))
                {
                    // Not given a default, so an Object without this attribute makes the next
                    // Shape fail on equals and only be logged.
                    sTypeObject=atts.getValue("TypeDinamicalObjects");
                    
                    sTypeMaterial=atts.getValue("Typematerial");
                    if (sTypeMaterial==null) sTypeMaterial="";
                    
                    sImageName=atts.getValue("Image");
                    // The image name defaults to the material name, which itself defaults to the
                    // empty string.
                    if (sImageName==null) sImageName=sTypeMaterial;

                    sRadius=atts.getValue("Radius");
                    // An empty radius selects the polygon path for obstacles; any other value
                    // selects the circle path.
                    if (sRadius==null) sRadius="";

                    // The angle is in radians and defaults to 0; it is stored as whole degrees, so
                    // 1.5708 gives 1.5708 × 180 / 3.1415925 ≈ 90.
                    sAngle=atts.getValue("Angle");
                    if (sAngle==null) sAngle="0";
                    // radians to degrees
                    angle = Utils.round(Float.parseFloat(sAngle)*180.0f/3.1415925f);

                    sIsStatic=atts.getValue("IsStatic");
                    if (sIsStatic==null) sIsStatic="false";
                    // Unlike wind, this comparison ignores case.
                    if(sIsStatic.equalsIgnoreCase("true")) isStatic=true;
                    else isStatic=false;
                    
                    Utils.log("-< object parse >- type = "+sTypeObject);
                }

                // points holds comma-separated x,y pairs; each y gets OFFSET_Y added and each
                // value is cut to an int, so "10.7,20.2" with an offset of 20 gives x 10 and y 40.
                if (name.equals("Shape"))
                {
                    shape=null;
                    points=atts.getValue("points");
                    shape=Utils.split(points, ',');
                    
                    // The launcher is placed at the first point only.
                    if (sTypeObject.equals("LAUNCHER")){
                        Launcher.createNewLauncher(sImageName,(int)Float.parseFloat(shape[0]),
                            (int)(Float.parseFloat(shape[1])+OFFSET_Y) );
                        
                        Utils.log("-< parse >- create main panda");
                    }
                    
                    // Needs at least eight values for four corners; fewer values cause an index
                    // error that is caught and logged.
                    if (sTypeObject.equals("LANDSCAPE")){
                        
                        GameLandscape.createLandscape((int)Float.parseFloat(shape[0]),(int)(Float.parseFloat(shape[1])+OFFSET_Y),
                                (int)Float.parseFloat(shape[2]),(int)(Float.parseFloat(shape[3])+OFFSET_Y),
                                (int)Float.parseFloat(shape[4]),(int)(Float.parseFloat(shape[5])+OFFSET_Y),
                                (int)Float.parseFloat(shape[6]),(int)(Float.parseFloat(shape[7])+OFFSET_Y),
                                angle);
                        
                        Utils.log("-< parse >- create landscape");
                    }
                    
                    // Material names are matched without regard to case; an unmatched material
                    // creates no panda, and the shape's points are not used.
                    if (sTypeObject.equals("PANDA")){
                        if(sTypeMaterial.toUpperCase().equals("PANDANORMAL"))
                            WaitingPanda.createWaitingPanda(3141);
                        else
                        if(sTypeMaterial.toUpperCase().equals("PANDAACCELERATE"))
                            WaitingPanda.createWaitingPanda(3142);
                        else
                        if(sTypeMaterial.toUpperCase().equals("PANDAEXPLODE"))
                            WaitingPanda.createWaitingPanda(3144);
                        else
                        if(sTypeMaterial.toUpperCase().equals("PANDATRIPLE"))
                            WaitingPanda.createWaitingPanda(3143);
                        
                        
                        Utils.log("-< parse >- create panda");
                    }
                    
                    // The static flag is written to Obstacle before the create call and isStatic
                    // is cleared afterwards.
                    if (sTypeObject.equals("OBSTACLE")){
                        Obstacle.sstatic=isStatic;
                        if (sRadius.equals("")){
                            // Six values make a triangle and eight make a four-cornered obstacle;
                            // any other count creates nothing.
                            if(shape.length==6)
                            {
                                Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial),
                                        (int)Float.parseFloat(shape[0]),
                                        (int)(Float.parseFloat(shape[1])+OFFSET_Y),
                                        (int)Float.parseFloat(shape[2]),
                                        (int)(Float.parseFloat(shape[3])+ OFFSET_Y),
                                        (int)Float.parseFloat(shape[4]),
                                        (int)(Float.parseFloat(shape[5])+OFFSET_Y),
                                        sImageName,angle);
                                
                                Utils.log("-< parse >- create triangle");
                            }else if(shape.length==8)
                            {
                                // The image name is empty only when both Image and Typematerial
                                // are absent or empty; then the overload without image or angle is
                                // used.
                                if (sImageName.length()!=0){
                                    Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial),
                                        (int)Float.parseFloat(shape[0]),
                                        (int)(Float.parseFloat(shape[1])+OFFSET_Y),
                                        (int)Float.parseFloat(shape[2]),
                                        (int)(Float.parseFloat(shape[3])+OFFSET_Y),
                                        (int)Float.parseFloat(shape[4]),
                                        (int)(Float.parseFloat(shape[5])+OFFSET_Y),
                                        (int)Float.parseFloat(shape[6]),
                                        (int)(Float.parseFloat(shape[7])+OFFSET_Y),
                                        sImageName,angle);
                                    Utils.log("-< parse >- create obstacle 8 with image");
                                }else{
                                    Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial),
                                        (int)Float.parseFloat(shape[0]),
                                        (int)(Float.parseFloat(shape[1])+OFFSET_Y),
                                        (int)Float.parseFloat(shape[2]),
                                        (int)(Float.parseFloat(shape[3])+OFFSET_Y),
                                        (int)Float.parseFloat(shape[4]),
                                        (int)(Float.parseFloat(shape[5])+OFFSET_Y),
                                        (int)Float.parseFloat(shape[6]),
                                        (int)(Float.parseFloat(shape[7])+OFFSET_Y));
                                    
                                    Utils.log("-< parse >- create obstacle 8 without image");
                                }
                            }
                        }else{
                            // The circle is centred on the first point, and its radius is parsed
                            // as a float and truncated.
                            Obstacle.createObstacle(ObstacleTypes.getType(sTypeMaterial),
                                    (int)Float.parseFloat(shape[0]),
                                    (int)(Float.parseFloat(shape[1])+OFFSET_Y),
                                    (int)Float.parseFloat(sRadius),
                                    sImageName);
                            // Cleared so that a later Shape without a new Object takes the polygon
                            // path.
                            sRadius="";
                            Utils.log("-< parse >- create circle");
                        }
                    
                        isStatic=false;
                    }
                    
                    // An unmatched material leaves ninja at its previous value, 0 for the first
                    // ninja or the last ninja's code, and a ninja is still created at the first
                    // point.
                    if (sTypeObject.equals("NINJAS")){
                        if (sTypeMaterial.toUpperCase().equals("NINJANORMAL")) ninja=4401;
                        else if (sTypeMaterial.toUpperCase().equals("NINJASTRONG")) ninja=4402;
                        else if (sTypeMaterial.toUpperCase().equals("NINJAREINFORCED")) ninja=4403;
                        
                        Ninja.createNinja(ninja,(int)Float.parseFloat(shape[0]),
                                (int)(Float.parseFloat(shape[1])+OFFSET_Y));
                        
                        
                        Utils.log("-< parse >- create ninja");
                    }
                }
            }catch (Exception ex){
                Utils.log("!!! level parser error: scenario = "+owner.currentScenario+" / level = "+owner.currentLevel+
                        " / message = "+ex.getMessage());
            }
        }
        

        /**
         * These fields carry values across callbacks; the Object values stay in effect until the
         * next Object element replaces them.
         */
        private String sFar;
        private String sMiddle;
        private String sFront;
                
        private String sGold;
        private String sSilver;
        private String sBronze;
        
        private String sWind;
        
        private String sTypeObject;
        private String sImageName;
        private String sTypeMaterial;
        private String sRadius;
        private String sAngle;
        private String sIsStatic;
        
        
        private String sWidth;
        private String sHeight;
        
        private int angle;
        private int radius;
        
        private int ninja;
        private int obstacle;
        
        /**
         * Set from the Level element; a missing value falls back to the screen size.
         */
        private int width,height;
        
        boolean isStatic;
        
        /**
         * Split from points by the Shape element; even indices are x and odd indices are y.
         */
        private String[] shape;
        private String points;
        private String sCenter;
    }
}
