// Stand-in for the refresh library's RefreshLayout interface (under its shrunk name).
package b.j.a.b.a;

import b.j.a.b.d.b_2;

public interface j_2 {
    void C(b_2 listener); // sets the load-more listener

    void d(boolean enabled); // enables pull-to-refresh

    void A(boolean enabled); // enables load-more

    void o(); // finishes the running load-more
}
