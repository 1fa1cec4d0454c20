/*
 * Creates a single plugin named "StatusPages" from a config factory and an installer when the
 * class loads.
 */
package status;

import transfer.BodyTransfer;

import app.plugin.PluginBuilder;

public abstract class StatusPageKeys {
    public static final PluginBuilder statusPagesKey = BodyTransfer.createPlugin("StatusPages", StatusPagesConfigFactory.INSTANCE, StatusPagesInstaller.INSTANCE);
}
