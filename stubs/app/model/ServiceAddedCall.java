// Stand-in for WhisperLink's generated Thrift args struct of the discovery callback "serviceAdded" (renamed);
// its fields and reading are those of ServiceCallArgs.
package app.model;

public final class ServiceAddedCall extends ServiceCallArgs {
}
