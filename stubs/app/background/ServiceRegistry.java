// Stand-in for an R8-merged pair of Amazon WhisperLink classes (renamed; not served): built with a context and a
// logger it reads the services an app declares in its "whisperplay" XML (<service sid=".." accessLevel=".."/>,
// <dialService sid=".."/>); built with a kind it is the platform's service manager, started and stopped with it.
package app.background;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.work.r_2;
import app.model.TitleHolder;
import data.ServiceConfig;

public class ServiceRegistry {
    public final int kind;
    public Context context;
    public r_2 logger;
    public final List<ServiceConfig> services = new ArrayList<>();
    public final List<ServiceConfig> dialServices = new ArrayList<>();
    public volatile boolean started;

    public ServiceRegistry(Context context, r_2 logger) {
        this.kind = 0;
        this.context = context;
        this.logger = logger;
    }

    public ServiceRegistry(int kind) {
        this.kind = kind;
    }

    public void loadXml(XmlPullParser parser, String packageName) throws XmlPullParserException, IOException {
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            boolean dial = "dialService".equals(parser.getName());
            String sid = parser.getAttributeValue(null, "sid");
            if ((!dial && !"service".equals(parser.getName())) || sid == null) {
                continue;
            }
            TitleHolder description = new TitleHolder();
            description.title = sid;
            String accessLevel = parser.getAttributeValue(null, "accessLevel");
            if (accessLevel != null) {
                description.accessLevel = Integer.parseInt(accessLevel);
            }
            (dial ? dialServices : services).add(new ServiceConfig(description, packageName));
            if (logger != null) {
                logger.f("ServiceRegistry", (dial ? "Dial service " : "Service ") + sid + " in " + packageName);
            }
        }
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
