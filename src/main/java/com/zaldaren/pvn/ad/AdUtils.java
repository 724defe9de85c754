package com.zaldaren.pvn.ad;

import javax.microedition.lcdui.Image;

public class AdUtils
{
    /**
     * Does nothing, so no log text is produced anywhere.
     */
    public static void log(String text)
    {
    }
    
    public static int getIMEIhash()
    {
        return DeviceLocationProperties.getIMEI().hashCode();
    }
    
    /**
     * Only the exact value "na" counts as offline. A missing property counts as online.
     */
    public static boolean isInternetAvaible()
    {
        return !"na".equals(System.getProperty("com.nokia.network.access"));
    }
    
    public static String getInfo()
    {
        return System.getProperty("com.nokia.network.access");
    }
    
    public static String getUserAgent()
    {
       return "SymbianOS " + System.getProperty("microedition.platform") + " Profile/" 
              + System.getProperty("microedition.profiles")+ " Configuration/" 
              + System.getProperty("microedition.configuration");
    }
    
    /**
     * Searches only the first 12 characters of the platform name. A shorter name throws
     * StringIndexOutOfBoundsException. The listed models return false.
     */
    public static boolean isInternalGPS()
    {
        String device = System.getProperty("microedition.platform");
        device = device.substring(0, 12);
        if (device.indexOf("5530") == -1 && 
            device.indexOf("5250") == -1 && 
            device.indexOf("5233") == -1 &&
            device.indexOf("5228") == -1 )
        {
            return true;
        } 
        else
        {
            return false;
        }
    }
    
    /**
     * Replaces decimal entities "&#NNN;" with their char, e.g. "A&#66;C" becomes "ABC". Entities
     * that cannot be parsed are removed. It loops until no "&#" remains, handling the first
     * occurrence each time.
     */
    public static String getUnicodeChars(String string)
    {
        String curr_string = "";
        String result_string = "";
        int begin_index = string.indexOf("&#");
        curr_string = string;
        result_string = string;
        while (begin_index != -1)
        {
            curr_string = result_string.substring(begin_index + 2);
            int end_index = curr_string.indexOf(";");
            if (end_index != -1)
            {
                curr_string =curr_string.substring(0,end_index);
                try
                {
                    char n_ch = (char) Integer.parseInt(curr_string);
                    curr_string = "&#" + curr_string + ";";
                    if (result_string.indexOf(curr_string) != -1)
                    {
                        result_string = result_string.substring(0, result_string.indexOf(curr_string)) + n_ch + 
                            result_string.substring(result_string.indexOf(curr_string) + curr_string.length());
                    }
                }
                catch (NumberFormatException e)
                {
                    if (curr_string.indexOf("&#") != -1) // a stray marker before the next entity: only it goes
                        curr_string = "&#";
                    else
                        curr_string = "&#" + curr_string + ";";
                    result_string = result_string.substring(0, result_string.indexOf(curr_string)) + 
                        result_string.substring(result_string.indexOf(curr_string) + curr_string.length());
                }
            }
            else
            {
                // No ';' follows, so the marker and the text up to the next marker or the end are
                // dropped, e.g. "x&#12" becomes "x".
                if (curr_string.indexOf("&#") != -1)
                {
                    curr_string = curr_string.substring(0, curr_string.indexOf("&#"));
                }
                curr_string = "&#" + curr_string;
                result_string = result_string.substring(0, result_string.indexOf(curr_string)) + 
                            result_string.substring(result_string.indexOf(curr_string) + curr_string.length());
            }
            
            begin_index = result_string.indexOf("&#");
        }
        return result_string;
    }
    
    public static String replace (String aInput, String aOldPattern, String aNewPattern) 
    {
        // An empty pattern would match at every index without advancing startIdx, and the loop
        // below would never end.
        if (aOldPattern.equals("")) {
          throw new IllegalArgumentException("Old pattern must have content.");
        }

        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these 
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
        {
            //grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            //add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );
            //reset the startIdx to just after the current match, to see 
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        
        //the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }
    
    /**
     * The resizeImage() method resizes the given image to the requested width and height
     * using the sampling done in the scale() method.
     *
     * @param srcImage
     * @param newWidth
     * @param newHeight
     * @return the resized image, or the source image if it could not be resized
     */
    public static Image resizeImage(Image srcImage, int newWidth, int newHeight) 
    {
        Image img = null;
        //gets the original image's length and width
        int srcWidth = srcImage.getWidth();
        int srcHeight = srcImage.getHeight();
        //if both the original image width and height are same as we want, just return the
        //original image.
        if (srcWidth == newWidth && srcHeight == newHeight) 
        {
            return srcImage;
        }
        try
        {
            // 取出source Image的rgb data int array值
            int[] srcRgb = new int[srcWidth * srcHeight];
            srcImage.getRGB(srcRgb, 0, srcWidth, 0, 0, srcWidth, srcHeight);
            //resizes the data to desized length and height.
            int[] scaledRgb = scale(newWidth, newHeight, srcWidth, srcWidth, srcHeight, srcRgb);
            img = Image.createRGBImage(scaledRgb, newWidth, newHeight, false);
            srcRgb = null;
            scaledRgb = null;
            return img;
        }
        catch (Exception e)
        {
            //if there is any exception while creating new image
            //donot resize the image and return the original one;
            return srcImage;
        }
        
    }
    
    /**
     * The scale() method resizes the source data by nearest-neighbour sampling.
     * 
     * @param scaledWidth
     * @param scaledHeight
     * @param scanlength
     * @param sourceWidth
     * @param sourceHeight
     * @param rgbData
     * @return scaledRgbData
     */
    private static int[] scale(int scaledWidth, int scaledHeight, int scanlength, int sourceWidth, int sourceHeight, int[] rgbData) 
    {
        //creates array with desized length and height
        int[] scaledRgbData = new int[scaledWidth * scaledHeight];
       
        //assign each pixel in loop and return the scaledRgbData
        for (int y = 0; y < scaledHeight; y++) 
        {
            int c1 = y * scaledWidth;
            // Nearest neighbour: shrinking 600x100 to 300x50, target row 10 reads source row 20
            // and column 5 reads source column 10.
            int c2 = (y * sourceHeight / scaledHeight) * scanlength;
            for (int x = 0; x < scaledWidth; x++) 
            {
                scaledRgbData[c1 + x] = rgbData[c2 + (x * sourceWidth / scaledWidth)];
            }
        }
        return scaledRgbData;
    }
}
