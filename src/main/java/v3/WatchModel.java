package v3;

/**
 * One entry of the clock list: a dial, or a digital style whose fontName holds its style code.
 */
public class WatchModel {
    public int fontClockImage;
    public boolean isPurchased;
    public String fontName;
    public int position;
    public int fontSize;
    public int color;
}
