// Stand-in for the socket type of a Ktor connection record (R8-renamed; Ktor is not in this build): the connection's
// socket, only held by the record.
package ub;

public interface Z_2 {
}
