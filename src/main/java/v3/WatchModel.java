package v3;

/**
 * One entry of the clock list: a dial, or a digital style with its style code in clockType.
 */
public class WatchModel {
    /**
     * Preview image resource, and also the dial handed to the analog editor.
     */
    public int fontClockImage;
    public boolean isPurchased;
    public String clockType;
    public int position;
    public int fontSize;
    public int textureIndex;
}
