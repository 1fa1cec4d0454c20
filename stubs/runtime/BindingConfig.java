// Stand-in for a library-internal configuration (renamed into runtime/) that a ContextBinding is built with.
package runtime;

public class BindingConfig {
}
