// Stand-in for the kotlin-reflect type that types.TypeFactory.createType returns (renamed internal, misnamed).
package typeimpl;

public interface TutorialPage {
}
