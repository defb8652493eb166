// Stand-in for the Tapdaq SDK class e.m.a.g.d_2 (scrambled name the app calls), which no registry serves: a loaded native ad; a() releases it.
// With no network none is ever loaded.
package e.m.a.g;

public class d_2 {

    public void a() {
    }
}
