// Stand-in for Ktor's ApplicationEngine (io.ktor.server.engine, R8-renamed; Ktor is not in this build): a running
// HTTP server; d stops it.
package Y8;

public interface m_2 {
    void d();
}
