package app.callbacks3

import app.cast2.DeviceItem

/** The cast devices found so far, in the order they were found. */
class DeviceList : ArrayList<DeviceItem>()
