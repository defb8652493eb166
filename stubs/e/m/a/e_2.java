// Stand-in for the Tapdaq SDK class e.m.a.e_2 (scrambled name the app calls), which no registry serves: the SDK config the app fills before init.
package e.m.a;

public class e_2 {

    public a_2 y;
    public a_2 q;
    public a_2 o;
    public boolean p;

    public void y(a_2 value) {
        y = value;
    }

    public void q(a_2 value) {
        q = value;
    }

    public void o(a_2 value) {
        o = value;
    }

    public void p(boolean value) {
        p = value;
    }
}
