// Stand-in for XLog's LogConfiguration (renamed into logger/): level, tag and what a log line carries.
package logger;

import java.util.List;

public final class LogConfig {
    public interface StackTraceFormatter {
        String format(StackTraceElement[] stackTrace);
    }

    public interface BorderFormatter {
        String formatSegments(String[] segments);
    }

    public int level;
    public String tag = "X-LOG";
    public boolean withThread;
    public boolean withStackTrace;
    public String stackTraceOrigin;
    public int stackTraceDepth;
    public boolean withBorder;
    public StackTraceFormatter stackTraceFormatter;
    public BorderFormatter borderFormatter;
    public List<Object> interceptors;
}
