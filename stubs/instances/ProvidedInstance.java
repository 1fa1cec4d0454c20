// Stand-in for a Dagger-generated internal of an SDK (renamed package; not served here): an instance a provider gives.
package instances;

public class ProvidedInstance {
}
