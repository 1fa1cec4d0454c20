// Stand-in for a Glide decode result (renamed into util/): holds the exception a decode ended with, if any.
package util;

public final class Resource {
    public Exception exception;
}
