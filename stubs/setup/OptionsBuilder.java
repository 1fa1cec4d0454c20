// Stand-in for an SDK internal (renamed package, not served here): an options builder that app.core.DelegatingHolder
// kind 18 holds; nothing of it is called.
package setup;

public class OptionsBuilder {
}
