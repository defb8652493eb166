// Stand-in for the Tapdaq SDK class e.m.a.k.b_2 (scrambled name the app calls), which no registry serves: an ad error; c() is its message.
package e.m.a.k;

public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
