// Stand-in for binaryprefs' serializer registry (a renamed internal; binaryprefs is not served): the encoder the
// codec.*Value classes take for each value type. The float and string encoders were R8-merged into
// crashlytics.SettingsJsonTransform.
package shape;

import concurrency.ExecutorProvider;
import crashlytics.SettingsJsonTransform;

public final class ShapeAppearanceModelBuilder {
    public final Object booleanEncoder = new ExecutorProvider(0);
    public final Object intEncoder = new ExecutorProvider(1);
    public final Object floatEncoder = SettingsJsonTransform.INSTANCE;
    public final Object stringEncoder = SettingsJsonTransform.INSTANCE;
    public final Object stringSetEncoder = new ExecutorProvider(2);
}
