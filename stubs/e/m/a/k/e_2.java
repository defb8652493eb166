// Stand-in for the Tapdaq SDK class e.m.a.k.e_2 (scrambled name the app calls), which no registry serves: the banner size (a is the standard banner).
package e.m.a.k;

public enum e_2 {
    a
}
