// Stand-in for an R8-renamed class of the MJPEG server of the app's build (its client-flow owner; Ktor is not in
// this build): the object a client's log lines and session records are tagged with.
package V8;

public class a_2 {
}
