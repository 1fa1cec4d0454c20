// Stand-in for kotlin-reflect's KotlinTypeMarker (renamed internal): a marker interface.
package typemodel;

public interface TypeMarker {
}
