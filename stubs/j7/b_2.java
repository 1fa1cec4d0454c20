// Stand-in for the Connect SDK's LG webOS screen-mirroring capture callback (an R8-renamed interface, not served):
// the type under which a capture session keeps the party told about capture failures.
package j7;

public interface b_2 {
}
