// Stand-in for the Tapdaq SDK class e.m.a.o.a_2 (scrambled name the app calls), which no registry serves: the interstitial listener base;
// a(error) is a failed load, b() the close of a shown interstitial, d(error) a failed show.
package e.m.a.o;

import e.m.a.k.b_2;

public class a_2 {

    public void a(b_2 error) {
    }

    public void b() {
    }

    public void d(b_2 error) {
    }
}
