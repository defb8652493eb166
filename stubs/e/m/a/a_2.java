// Stand-in for the Tapdaq SDK class e.m.a.a_2 (scrambled name the app calls), which no registry serves: a yes/no setting of the config.
package e.m.a;

public enum a_2 {
    TRUE, FALSE
}
