/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (its name in the shrunk app), which is
 * not served here. Only the members the app calls. No ad ever loads: a load ends in no callback.
 */
package z4;

// An ad loader that loads nothing.
public class b3_2 {
    public b3_2(c3_2 builder) {
    }
}
