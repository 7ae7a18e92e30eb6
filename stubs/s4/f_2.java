/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (its name in the shrunk app), which is
 * not served here. Only the members the app calls. No ad ever loads: a load ends in no callback.
 */
package s4;

// AdRequest and its Builder.
public class f_2 {

    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
