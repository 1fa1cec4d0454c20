// Stand-in for a Dagger-generated internal of an SDK (renamed package; not served here): a provider of one instance.
package provided;

public interface InstanceProvider {
    Object provide();
}
