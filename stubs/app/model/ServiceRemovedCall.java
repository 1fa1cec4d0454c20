// Stand-in for WhisperLink's generated Thrift args struct of the discovery callback "serviceRemoved" (renamed);
// its fields and reading are those of ServiceCallArgs.
package app.model;

public final class ServiceRemovedCall extends ServiceCallArgs {
}
