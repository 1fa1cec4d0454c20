// Stand-in for Amazon WhisperLink's ExtendedInfo Thrift struct (renamed): what kind of device this is.
package app.model;

import java.io.Serializable;

public final class ExtendedInfo implements Serializable {
    public String category;
    public String platform;
    public String manufacturer;
    public String model;
    public String osVersion;
    public String buildIncremental;
    public Dictionary capabilities;
}
