/*
 * Plain record of one notification's time, package, name and title, plus its icon as encoded image
 * bytes; ListNotifiAdapter reads the package and icon bytes to build each row.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche;

public class GetSetNotification {
    long time;
    String pakage;
    String name;
    String title;
    /**
     * Encoded image data turned back into a Bitmap with BitmapFactory.decodeByteArray in
     * ListNotifiAdapter; it may be null, in which case no icon is set.
     */
    byte[] imaBitmap;

    public byte[] getImaBitmap() {
        return imaBitmap;
    }

    public void setImaBitmap(byte[] imaBitmap) {
        this.imaBitmap = imaBitmap;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPakage() {
        return pakage;
    }

    public void setPakage(String pakage) {
        this.pakage = pakage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
