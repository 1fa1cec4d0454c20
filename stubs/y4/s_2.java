// Stand-in for a library-internal interface renamed by R8 (y4.s), one of the interfaces of the merged class
// app.listeners.AppSetIdListener; nothing calls it through this type, so it declares no members.
package y4;

public interface s_2 {
}
