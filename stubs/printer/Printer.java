// Stand-in for XLog's Printer (renamed into printer/): prints one log line.
package printer;

public interface Printer {
    void print(int level, String tag, String message);
}
