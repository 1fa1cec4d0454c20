/*
 * Base for factories that build a TutorialPage from a type marker.
 */
package types;

import typeimpl.TutorialPage;

public abstract class TypeFactory {
    public abstract TutorialPage createType(typemodel.TypeMarker key1);
}
