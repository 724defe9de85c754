/*
 * Holds integer codes for the obstacle materials and converts a material name into one of those
 * codes.
 */
package com.zaldaren.pvn.game.obstacles;

public class ObstacleTypes {

    /**
     * Codes run consecutively from 5001 to 5009, one per material.
     */
    public static final int WOOD = 5001;
    public static final int BRICK = 5002;
    public static final int GLASS = 5003;
    public static final int STONE = 5004;
    public static final int RUBBER = 5005;
    public static final int CLAY = 5006;
    public static final int METAL = 5007;
    public static final int BOX = 5008;
    public static final int DYNAMITE = 5009;

    /**
     * Case-insensitive lookup: glass, Glass and GLASS all give GLASS (5003). A null name throws
     * NullPointerException from toUpperCase.
     */
    public static int getType(String sTypeMaterial) {
        
        String type = sTypeMaterial.toUpperCase();
        
        if ("WOOD".equals(type)) {
            return WOOD;
        } else if ("BOX".equals(type)) {
            return BOX;
        } else if ("BRICK".equals(type)) {
            return BRICK;
        } else if ("CLAY".equals(type)) {
            return CLAY;
        } else if ("GLASS".equals(type)) {
            return GLASS;
        } else if ("METAL".equals(type)) {
            return METAL;
        } else if ("RUBBER".equals(type)) {
            return RUBBER;
        } else if ("STONE".equals(type)) {
            return STONE;
        } else if ("DYNAMITE".equals(type)) {
            return DYNAMITE;
        } else {
            // Any unrecognised name, such as STEEL, falls back to WOOD (5001).
            return WOOD;
        }
    }

}
