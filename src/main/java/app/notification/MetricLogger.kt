/*
 * A fixed set of notification image states, one per message the image can show.
 */
package app.notification

/** What the streaming notification's image tells (NotificationImageRenderer.renderForType). */
enum class MetricLogger {
    Initializing,
    TelemetryOff,
    HardwareMonitoringServiceOff,
    AwaitingData,
}
