// Stand-in for AndroidX WorkManager's WorkDatabase under its renamed members (n = workSpecDao, i = getWorkSpec):
// work specs kept in memory by id.
package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

import f1.WorkSpec;

public class WorkDatabase {
    public final Specs specs = new Specs();

    public static class Specs {
        public final Map<String, WorkSpec> byId = new HashMap<>();

        public WorkSpec i(String id) {
            return byId.get(id);
        }
    }

    public Specs n() {
        return specs;
    }
}
