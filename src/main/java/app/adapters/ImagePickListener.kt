package app.adapters

/** The screen behind a picked-image list (Identity mode 1); DeviceActionTask 0 removes its images. */
interface ImagePickListener
