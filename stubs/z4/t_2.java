/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (its name in the shrunk app), which is
 * not served here. Only the members the app calls. No ad ever loads: a load ends in no callback.
 */
package z4;

// The SDK's client singleton.
public class t_2 {
    public static final t_2 f = new t_2();
    public r_2 b;
}
