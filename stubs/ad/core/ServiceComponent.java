// Stand-in for a Chartboost SDK internal (renamed package ad.core): a service component that MediationTestTask
// variant 13 holds.
package ad.core;

public interface ServiceComponent {
}
